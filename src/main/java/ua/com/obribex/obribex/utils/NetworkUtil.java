/*
 * Checks for a connected Wi-Fi or mobile network and shows a toast when neither is found.
 */
package ua.com.obribex.obribex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import ua.com.obribex.obribex.R;

public class NetworkUtil {

    /**
     * Scans every network entry; true if any entry whose type name is WIFI or MOBILE, in any case,
     * is connected, while other types never count.
     */
    public boolean hasNetworkConnection(Context context) {

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        final ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = conman.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }

        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Returns true, after showing the no-internet toast, only when there is no connection; returns
     * false when connected.
     */
    public boolean handleNextActionCozNoInet(Context context) {
        boolean result = true;
        if (!hasNetworkConnection(context)) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show();
            return result;
        }
        return !result;
    }

}
