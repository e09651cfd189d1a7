// Stand-in for the Google Mobile Ads ad size (no ad is ever shown, so the size is not kept).
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(int width, int height) {
    }
}
