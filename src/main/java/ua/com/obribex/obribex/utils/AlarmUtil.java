/*
 * Schedules a one-shot wake-up alarm that starts CheckMissedObjectsService at a time built from a
 * remote-config interval. scheduleMissedPOCheck first cancels any pending alarm for that service
 * and then calls setAlarm. setAlarm maps the type to a service, builds a PendingIntent, computes
 * the run time and registers the alarm only if that time is still in the future. Cancelling works
 * because getServiceIntent builds the same PendingIntent both times: the same component and
 * request code 0. Only TYPE_GET_MISSED_OBJECTS maps to a service, so any other type does nothing.
 */
package ua.com.obribex.obribex.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import java.util.Calendar;
import java.util.StringTokenizer;

import javax.inject.Inject;

import rx.Observable;

import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.injection.ApplicationContext;
import ua.com.obribex.obribex.services.CheckMissedObjectsService;

public class AlarmUtil {
    private static final String TAG = AlarmUtil.class.getSimpleName();

    private static final String TYPE_GET_MISSED_OBJECTS = "type_get_missed_objects";

    private static final int DEFAULT_PARAMETERS_COUNT = 3;
    private static final int DEFAULT_NOTIFICATION_TIME_DAYS = 7;
    private static final int DEFAULT_NOTIFICATION_TIME_HOURS = 10;
    private static final int DEFAULT_NOTIFICATION_TIME_MINUTES = 0;

    private Context mContext;
    private RemoteConfig mRemoteConfig;

    @Inject
    public AlarmUtil(@ApplicationContext Context context, RemoteConfig remoteConfig) {
        mContext = context;
        mRemoteConfig = remoteConfig;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Cancelling first matters when the new time is filtered out as past: without it, an older
     * alarm would still fire.
     */
    public void scheduleMissedPOCheck() {
        cancelAllAlarms(getContext(), TYPE_GET_MISSED_OBJECTS);
        setAlarm(TYPE_GET_MISSED_OBJECTS);
    }

    private void setAlarm(String type) {
        Class serviceClass = getServiceClass(type);
        AlarmManager alarmManager = getAlarmManager(getContext());
        if (serviceClass != null && alarmManager != null) {
            PendingIntent serviceIntent = getServiceIntent(getContext(), serviceClass);
            // If the config emits nothing, or only past times, nothing is registered, and the
            // earlier cancel leaves no alarm.
            getTimeExecution(type).filter(timeOfExecution -> timeOfExecution > System.currentTimeMillis())
                    .subscribe(timeOfExecution -> setAlarm(alarmManager, serviceIntent, timeOfExecution));
        }
    }

    private void setAlarm(AlarmManager alarmManager, PendingIntent serviceIntent, long timeOfExecution) {
        setExactAlarm(alarmManager, timeOfExecution, serviceIntent);
    }

    private void setExactAlarm(AlarmManager alarmManager, long timeOfExecution, PendingIntent serviceIntent) {
        // API 19 made set() inexact, so setExact is used there. Earlier versions already fire
        // set() at the given time.
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeOfExecution, serviceIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeOfExecution, serviceIntent);
        }
    }

    @Nullable
    private Class getServiceClass(String type) {
        return type.equals(TYPE_GET_MISSED_OBJECTS) ? CheckMissedObjectsService.class : null;
    }

    private Observable<Long> getTimeExecution(String type) {
        // This single calendar is captured by the map lambda, so every emission changes it further
        // rather than starting again from now.
        Calendar calendar = Calendar.getInstance();
        if (type.equals(TYPE_GET_MISSED_OBJECTS)) {
            // Interval comes as "days|hours|minutes"; defaults are used if it can't be parsed
            return mRemoteConfig.getNewObjectsCheckInterval().map(time -> {
                StringTokenizer tokenizer = new StringTokenizer(time, "|");
                Integer days = DEFAULT_NOTIFICATION_TIME_DAYS;
                Integer hours = DEFAULT_NOTIFICATION_TIME_HOURS;
                Integer minutes = DEFAULT_NOTIFICATION_TIME_MINUTES;
                // Parsing runs only with exactly three tokens. If a number fails to parse, the
                // fields read before it keep their parsed values. For example, "3|x|30" gives 3
                // days, 10 hours and 0 minutes.
                if (tokenizer.countTokens() == DEFAULT_PARAMETERS_COUNT) {
                    try {
                        days = Integer.valueOf(tokenizer.nextToken());
                        hours = Integer.valueOf(tokenizer.nextToken());
                        minutes = Integer.valueOf(tokenizer.nextToken());
                    } catch (NumberFormatException e) { }
                }
                // Days are added to today, then the hour and minute are overwritten, while seconds
                // and milliseconds stay as they were now. For example, with "7|10|0" at 15:42:18
                // on day D, the result is D+7 at 10:00:18.
                calendar.add(Calendar.DAY_OF_YEAR, days);
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                return calendar.getTimeInMillis();
            });
        } else {
            return Observable.empty();
        }
    }

    private void cancelAllAlarms(Context context, String type) {
        Class serviceClass = getServiceClass(type);
        if (serviceClass != null) {
            cancelAllAlarms(context, serviceClass);
        }
    }

    /**
     * Cancels by matching the PendingIntent, so it must be built exactly as in setAlarm.
     */
    private void cancelAllAlarms(Context context, Class serviceClass) {
        AlarmManager alarmManager = getAlarmManager(context);
        if (alarmManager != null) {
            alarmManager.cancel(getServiceIntent(context, serviceClass));
        }
    }

    private PendingIntent getServiceIntent(Context context, Class serviceClass) {
        Intent alarmManagerIntent = new Intent(context.getApplicationContext(), serviceClass);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras, so there is
        // never more than one intent per service class.
        return PendingIntent.getService(context, 0, alarmManagerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    private AlarmManager getAlarmManager(Context context) {
        // getSystemService may return null, which is why both callers check the result before use.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
