/*
 * Shows one reminder notification for each non-null intent, with content chosen by whether a
 * consumer code is stored. Without a code it invites the user to sign up and opens the sign-up
 * screen; with one it announces new offers and opens the main screen. Afterwards it releases the
 * wake lock of the wakeful broadcast that started it.
 */
package ua.com.obribex.obribex.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.WakefulBroadcastReceiver;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NotificationUtil;

public class CheckMissedObjectsService extends IntentService {
    private static final String TAG = CheckMissedObjectsService.class.getSimpleName();

    @Inject
    ConsumerPrefs mPreferences;

    public CheckMissedObjectsService() {
        super(TAG);
        // Injection happens in the constructor, so mPreferences is ready before any intent is
        // handled.
        ObribexApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String actualCode = mPreferences.getConsumerCode();

            String title;
            String message;
            Intent actionIntent;
            // Only a null code selects the sign-up path; any non-null value, even an empty string,
            // leads to the new-offers path.
            if (actualCode == null) {
                title = getBaseContext().getString(R.string.TITLE_SAVE_OBRIBEX);
                message = getBaseContext().getString(R.string.MESSAGE_SAVE_OBRIBEX);
                actionIntent = new Intent(this, SignUpActivity.class);
            } else {
                title = getBaseContext().getString(R.string.TITLE_NEW_OFFERS);
                message = getBaseContext().getString(R.string.MESSAGE_NEW_OFFERS_ARG);
                actionIntent = new Intent(this, MainContainerActivity.class);
            }

            PendingIntent actionPendingIntent = PendingIntent.getActivity(getApplication(), AppUtil.randomInt(),
                    actionIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title,
                    actionPendingIntent);

            // Called last, so the wake lock is held until the notification is posted; for a null
            // intent it is never reached.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
