/*
 * Forwards every broadcast it receives to a newly created Google Analytics
 * CampaignTrackingReceiver, passing along the same context and intent unchanged.
 */
package ua.com.obribex.obribex.receviers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class CustomInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        receiver.onReceive(context, intent);
    }
}
