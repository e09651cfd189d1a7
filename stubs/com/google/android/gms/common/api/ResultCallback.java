// Stand-in for the Google Play services result callback (the target of the app's lambdas).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
