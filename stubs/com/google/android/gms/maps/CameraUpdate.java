// Stand-in for the Google Play services Maps camera move (the stand-in map draws nothing, so a
// move carries nothing).
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
