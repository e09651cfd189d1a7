// Stand-in for the Google Play services Maps bounds (the stand-in autocomplete ignores them, so the
// corners are not kept).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public LatLngBounds(LatLng southwest, LatLng northeast) {
    }
}
