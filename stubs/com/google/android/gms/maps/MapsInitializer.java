// Stand-in for the Google Play services Maps initializer: keeps the application context that
// BitmapDescriptorFactory.fromResource decodes resources with (getContext is stand-in only).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context context;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        MapsInitializer.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        return 0;
    }

    public static synchronized Context getContext() {
        return context;
    }
}
