// Stand-in for the Google Play services fused location listener (no updates are ever sent).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
