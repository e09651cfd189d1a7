// Stand-in for the Google Play services Maps marker options (the stand-in map draws nothing, so
// position and icon are not kept).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
