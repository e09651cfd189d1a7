// Stand-in for the Google Play services API call result: every result carries a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
