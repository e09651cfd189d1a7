// Stand-in for the Google Play services Maps marker (the stand-in map draws nothing, so it keeps
// no position or icon; identity equality, as the app keys a map by markers).
package com.google.android.gms.maps.model;

public final class Marker {
    public Marker() {
    }

    public void setIcon(BitmapDescriptor icon) {
    }
}
