// Stand-in for the Google Play services connection result: connections never fail here, so no
// result is ever made and none has a resolution to start.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public final class ConnectionResult {
    private ConnectionResult() {
    }

    public boolean hasResolution() {
        return false;
    }

    public int getErrorCode() {
        return 0;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }
}
