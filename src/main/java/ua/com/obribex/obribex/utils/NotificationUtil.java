/*
 * Builds and posts a high-priority notification with the default notification sound, a vibration
 * pattern, an expandable big-text layout, the app's primary color, an optional tap intent and
 * optional action buttons. The shorter showNotification overloads fill in a null intent or an
 * empty action array and hand off to the varargs version, which does all the work.
 * showNewVersionNotification wraps the intent from AppUtil.getUpdateIntent in a one-shot
 * PendingIntent first. The notification ID is also used as the PendingIntent request code, and
 * posting twice with the same ID replaces the earlier notification.
 */
package ua.com.obribex.obribex.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import ua.com.obribex.obribex.R;

public class NotificationUtil {

    /**
     * Android reads this as alternating durations in milliseconds, starting with a delay: wait
     * 500, vibrate 500, wait 500, vibrate 500, wait 500.
     */
    private static final long [] VIBRATE_PATTERN =  {500,500,500,500,500};

    /**
     * Private so the class is used only through its static methods.
     */
    private NotificationUtil(){ }

    /**
     * Show new version notification to update app
     */
    public static void showNewVersionNotification(final Context context, final Integer notificationID,
                                                  final String message, final String title) {

        final Intent viewAppIntent = AppUtil.getUpdateIntent(context);
        // notificationID is unboxed here and in notify below, so a null ID throws
        // NullPointerException. Using the ID as the request code keeps update intents posted under
        // different IDs from being merged into one PendingIntent, and FLAG_ONE_SHOT lets the
        // intent be sent only once.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationID,
                viewAppIntent, PendingIntent.FLAG_ONE_SHOT);

        showNotification(context, notificationID, message, title, pendingIntent);
    }

    public static void showNotification(final Context context, final Integer notificationID,
                                        final String message, final String title) {
        // With a null intent, no content intent is set on the notification.
        showNotification(context, notificationID, message, title, null);
    }

    public static void showNotification(final Context context, final Integer notificationID,
                                        final String message, final String title,
                                        final PendingIntent pendingIntent) {
        // An empty array rather than null, because the varargs method iterates over actions
        // without a null check.
        showNotification(context, notificationID, message, title, pendingIntent,
                new NotificationCompat.Action[]{});
    }

    public static void showNotification(final Context context, final Integer notificationID,
                                        final String message, final String title,
                                        final PendingIntent pendingIntent,
                                        final NotificationCompat.Action... actions) {

        final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The collapsed view shows title and message. The expanded view shows the app name as its
        // title, the full message as body and the title as summary text.
        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.obribex_icon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .setBigContentTitle(context.getString(R.string.app_name))
                                .bigText(message)
                                .setSummaryText(title))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVibrate(VIBRATE_PATTERN);

        if(pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        for(NotificationCompat.Action action : actions) {
            notificationBuilder.addAction(action);
        }

        // ContextCompat resolves the color resource in a way that works across API levels.
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.color_primary));

        final NotificationManagerCompat notificationManager = getNotificationManagerCompat(context);
        // The same ID replaces any notification still showing under it.
        notificationManager.notify(notificationID, notificationBuilder.build());
    }

    private static NotificationManagerCompat getNotificationManagerCompat(final Context context) {
        return NotificationManagerCompat.from(context);
    }
}
