// Stand-in for the Google Mobile Ads native express view: the app only uses its class name.
package com.google.android.gms.ads;

public final class NativeExpressAdView {
    private NativeExpressAdView() {
    }
}
