/*
 * Robolectric tests of the app's background work: a refreshed push token stored on the next start,
 * the missed-offers alarm and the notification its service posts, the rating check the main screen
 * starts, the install referrer receiver, and following the system language. Each test builds
 * services or activities with Robolectric and calls their entry points directly. It then waits
 * with await or idle until the asynchronous work settles before it asserts. Tests change shared
 * state: the stub token property, the remote reminder interval and the default Locale. restore
 * puts these back after each test. runReminder reads posted notifications through
 * PushTest.notifications.
 */
package ua.com.obribex.obribex.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Locale;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.receviers.CustomInstallReceiver;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.order.OrdersActivity;
import ua.com.obribex.obribex.ui.order.rate.RateFragment;
import ua.com.obribex.obribex.ui.other.FaqActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.obribex.utils.AlarmUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Token refresh, missed-offers reminder, rating prompt, install referrer and locale. */
public class BackgroundTest extends AppTest {

    /**
     * Captured when the test instance is built, before the test body runs, so restore can put back
     * the default locale that the language test moves through configuration changes.
     */
    private final Locale startLocale = Locale.getDefault();

    /**
     * Runs after every test, whether it passes or fails, so one test's token, reminder interval or
     * locale does not carry into the next.
     */
    @After
    public void restore() {
        System.clearProperty("stub.firebase.token");
        FirebaseRemoteConfig.getInstance().setValue("app_new_objects_check", null);
        Locale.setDefault(startLocale);
    }

    /** A refreshed token is the one the next start stores and sends. */
    @Test
    public void refreshedTokenIsSyncedOnTheNextStart() {
        // The token value is taken from this property, which is why the final assert can expect
        // push-2; onTokenRefresh is called by hand because no push service runs here.
        System.setProperty("stub.firebase.token", "push-2");
        Robolectric.buildService(AppFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        // With the first start marked done and an auth token stored, the launcher moves on to
        // another screen; the test waits for that started activity as the sign that start-up work,
        // including the token sync, has run.
        dataManager().getConsumerPrefs().setFirstStart(false);
        dataManager().getConsumerPrefs().setAuthToken(OLENA);
        SignUpActivity launcher = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        await("main screen", () -> shadowOf(launcher).getNextStartedActivity() != null);
        assertEquals("push-2", dataManager().getConsumerPrefs().getNotificationToken());
    }

    /** The main screen sets the reminder alarm; it posts "new offers" opening the main screen. */
    @Test
    public void mainScreenSchedulesTheMissedOffersReminder() throws Exception {
        signIn(OLENA);
        // A stored consumer code selects the "new offers" notification that opens the main screen;
        // the interval test stores none and gets the sign-up invitation instead.
        dataManager().getConsumerPrefs().setConsumerCode("OLENA1");
        Robolectric.buildActivity(MainContainerActivity.class).setup();
        idle();

        // No remote interval is set in this test, so the alarm is expected seven days ahead at
        // 10:00.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertAt(alarm, 7, 10, 0);
        Notification n = runReminder(alarm);
        assertEquals("Нові пропозиції", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainContainerActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The reminder's rules: the remote "d|h|m" interval, a past time sets no alarm, no consumer code invites to sign up. */
    @Test
    public void reminderFollowsTheRemoteIntervalAndTheConsumerCode() throws Exception {
        // AlarmUtil is built directly, without the main screen, so only the scheduling rules are
        // exercised; no consumer code is stored in this test.
        AlarmUtil alarmUtil = new AlarmUtil(RuntimeEnvironment.getApplication(),
                new RemoteConfig(ObribexApplication.getAppComponent().getLoggerUtil()));
        // The value reads as days ahead, then hour and minute of that day: 1|9|30 gives tomorrow
        // at 09:30, as assertAt checks.
        FirebaseRemoteConfig.getInstance().setValue("app_new_objects_check", "1|9|30");
        alarmUtil.scheduleMissedPOCheck();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertAt(alarm, 1, 9, 30);

        Notification n = runReminder(alarm);
        assertEquals("Збережіть свої бонуси", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // 0|0|0 means today at 00:00, which has already passed. getNextScheduledAlarm already took
        // the earlier alarm off the shadow's list, so null shows that the second call scheduled
        // nothing.
        FirebaseRemoteConfig.getInstance().setValue("app_new_objects_check", "0|0|0");
        alarmUtil.scheduleMissedPOCheck();
        assertNull(alarms().getNextScheduledAlarm());
    }

    /** The main screen starts the rating check; the last unrated order opens the orders screen's rating. */
    @Test
    public void mainScreenPromptsForTheLastUnratedOrder() {
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        // The rating check arrives as a started service intent; its onHandleIntent is then run on
        // the test thread with that same intent.
        Intent check = shadowOf(main).getNextStartedService();
        assertEquals(CheckRatingsService.class.getName(), check.getComponent().getClassName());

        Robolectric.buildService(CheckRatingsService.class, check).create().get().onHandleIntent(check);
        Intent[] opened = new Intent[1];
        // A one-element array lets the lambda keep the intent it took, since
        // getNextStartedActivity removes each intent it returns.
        await("orders screen", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OrdersActivity.class.getName(), opened[0].getComponent().getClassName());
        // The orders screen is told to rate order 2, the last unrated order the stub backend
        // holds.
        assertEquals(2, opened[0].getIntExtra(OrdersActivity.ARG_RATE_ID, 0));

        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, opened[0]).setup().get();
        // The fragment tag is the only sign checked that the rating dialog opened.
        await("rating dialog", () -> orders.getSupportFragmentManager().findFragmentByTag("RateFragment") != null);
    }

    /** The install referrer broadcast reaches CustomInstallReceiver, which hands it on. */
    @Test
    public void installReferrerReachesTheReceiver() {
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test");
        // Checks that the manifest registers the receiver for this action; the broadcast is then
        // sent and idle runs it, so the test fails only if handling it throws.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(referrer).stream()
                .anyMatch(r -> r instanceof CustomInstallReceiver));
        RuntimeEnvironment.getApplication().sendBroadcast(referrer);
        idle();
    }

    /** With the device language chosen, every system language change is followed; a chosen language is kept. */
    @Test
    public void screensFollowTheSystemLanguageWhenChosen() {
        AppPrefs prefs = ObribexApplication.getAppComponent().getAppPrefs();
        // The device-language choice is written straight to the default preferences before
        // FaqActivity is created, so the screen starts in that mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_lang", AppPrefs.LANGUAGE_SYSTEM).apply();
        ActivityController<FaqActivity> faq = Robolectric.buildActivity(FaqActivity.class).setup();
        // Two changes in a row, ru then uk, show that each change is followed, not just the first.
        for (String lang : new String[]{"ru", "uk"}) {
            changeSystemLanguage(faq, lang);
            assertEquals(lang, Locale.getDefault().getLanguage());
            assertEquals(lang, prefs.getLanguageCode());
        }

        // Once Ukrainian is chosen explicitly, a change of the system language to English must
        // leave the locale, the stored code and the screen title in Ukrainian.
        prefs.setLanguageCode(AppPrefs.LANGUAGE_UKRAINIAN);
        changeSystemLanguage(faq, "en");
        assertEquals("uk", Locale.getDefault().getLanguage());
        assertEquals("uk", prefs.getLanguageCode());
        assertEquals("Питання та відповіді", faq.get().getTitle().toString());
    }

    /** The device's language changes (as AppTest's pin sets it), then the screen gets the new configuration. */
    private static void changeSystemLanguage(ActivityController<FaqActivity> activity, String lang) {
        RuntimeEnvironment.setQualifiers(lang);
        // The new configuration copies the screen's current one and changes only its locale; idle
        // then lets the work the change posts run.
        Configuration conf = new Configuration(activity.get().getResources().getConfiguration());
        conf.setLocale(new Locale(lang));
        activity.configurationChange(conf);
        idle();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Compares day of year, hour and minute only; seconds are ignored. Because expected is moved
     * forward with add, a year boundary is handled: seven days from day 360 of a 365-day year
     * gives day 2.
     */
    private static void assertAt(ShadowAlarmManager.ScheduledAlarm alarm, int days, int hour, int minute) {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, days);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
    }

    /** Fires the alarm's service as AlarmManager does and gives the notification it posted. */
    private static Notification runReminder(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm must target CheckMissedObjectsService; the service is then built with the
        // fired intent and run directly.
        assertEquals(CheckMissedObjectsService.class.getName(), fired.getComponent().getClassName());
        Robolectric.buildService(CheckMissedObjectsService.class, fired).create().get().onHandleIntent(fired);
        // Exactly one notification is expected, so each test calls this once, on a notification
        // manager with nothing posted yet.
        assertEquals(1, PushTest.notifications().size());
        return PushTest.notifications().get(0);
    }
}
