// Stand-in for the Google Play services Maps marker image (the stand-in map draws nothing, so it
// holds no image).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
