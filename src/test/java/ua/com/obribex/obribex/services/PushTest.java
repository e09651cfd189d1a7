/*
 * Robolectric tests of the push messaging service. Each message is a RemoteMessage with a
 * show_push_type entry, an optional id entry and body arguments. It is handed to onMessageReceived
 * on a newly created AppFirebaseMessagingService. The posted notifications are then read back from
 * the notification manager shadow. tap sends a notification's content intent and returns the
 * activity it started, so tests check both the text and the screen it opens. push and
 * notifications are public and static so BackgroundTest can reuse them.
 */
package ua.com.obribex.obribex.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.ui.order.OrdersActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every push type posts a notification whose tap opens its screen. */
public class PushTest extends AppTest {

    /**
     * Resets the remote last-version key after every test so the update threshold set by one test
     * does not reach another.
     */
    @After
    public void clearRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setValue("app_last_version_code", null);
    }

    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        // The arguments fill the body text: 15 and Кава give "Списано бонусів: 15, за «Кава»", the
        // key the assertions below look up.
        push("bonuses_expense", null, null, "15", "Кава");
        push("bonuses_reward", null, null, "5");
        push("po_creation", "po_id", "3", "Кав'ярня", "Знижка");
        push("perm_offer_creation", "concern_id", "2", "Мережа", "Пропозиція", "10");
        push("new_order", "rate_id", "2", "12:00", "Заклад 1", "7");
        Map<String, String> data = new HashMap<>();
        data.put("show_message", "");
        // A plain notification message with a title and body and no push type; its body Текст is
        // shown as given.
        receive(new RemoteMessage("/topics/news", data, new RemoteMessage.Notification("Привіт", "Текст", null)));

        // Notifications are keyed by body text so each assertion finds its own whatever the
        // posting order; six keys mean six distinct notifications.
        Map<String, Intent> opened = new HashMap<>();
        for (Notification n : notifications()) {
            String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // The plain message may carry no content intent, so tap runs only when one exists.
            opened.put(text, n.contentIntent == null ? null : tap(n.contentIntent));
        }
        assertEquals(6, opened.size());
        assertEquals(BalanceHistoryActivity.class.getName(), opened.get("Списано бонусів: 15, за «Кава»").getComponent().getClassName());
        assertEquals(BalanceHistoryActivity.class.getName(), opened.get("Вам нараховано бонусів: 5").getComponent().getClassName());
        Intent promo = opened.get("Кав'ярня: Знижка");
        assertEquals(PoDetailActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("DETAILS_PO_CATEGORY", promo.getAction());
        assertEquals("3", promo.getStringExtra("po_id"));
        Intent offer = opened.get("Мережа: Пропозиція, бонусів: 10");
        assertEquals(ConcernShopActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("2", offer.getStringExtra("concern_id"));
        Intent order = opened.get("12:00, Заклад 1: нараховано бонусів: 7. Оцініть замовлення");
        assertEquals(OrdersActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ORDERS_CATEGORY", order.getAction());
        assertEquals("2", order.getStringExtra("rate_id"));
        assertTrue(opened.containsKey("Текст"));
    }

    /** Wrong argument counts, a missing id or a data-only message post nothing. */
    @Test
    public void incompletePushesPostNothing() {
        // This message has a push type but no notification payload, so nothing is shown.
        Map<String, String> dataOnly = new HashMap<>();
        dataOnly.put("show_message", "");
        dataOnly.put("show_push_type", "bonuses_reward");
        receive(new RemoteMessage("/topics/news", dataOnly, null));
        // Expense needs two arguments and gets one; reward needs one and gets two; the three typed
        // pushes after it lack their id entry; the last has its id but too few arguments.
        push("bonuses_expense", null, null, "15");
        push("bonuses_reward", null, null, "5", "Кава");
        push("po_creation", null, null, "Кав'ярня", "Знижка");
        push("perm_offer_creation", null, null, "Мережа", "Пропозиція", "10");
        push("new_order", null, null, "12:00", "Заклад 1", "7");
        push("po_creation", "po_id", "3", "Кав'ярня");
        assertEquals(0, notifications().size());
    }

    /** Notifications to the same screen keep their own PendingIntent, so each tap opens its own id. */
    @Test
    public void notificationsToTheSameScreenKeepTheirOwnTarget() throws Exception {
        // Version 52 is above the 51 threshold, so each TOPIC_UPDATE here posts a notice.
        FirebaseRemoteConfig.getInstance().setValue("app_last_version_code", "52");
        // Pairs of one type with different ids: if they shared a PendingIntent, both taps would
        // open the later id, and the sorted list below would not match.
        push("po_creation", "po_id", "3", "Кав'ярня", "Знижка");
        push("po_creation", "po_id", "5", "Кав'ярня", "Знижка");
        push("new_order", "rate_id", "1", "12:00", "Заклад 1", "7");
        push("new_order", "rate_id", "2", "12:00", "Заклад 1", "7");
        push("bonuses_reward", null, null, "5");
        push("bonuses_reward", null, null, "6");
        receive(new RemoteMessage("/topics/TOPIC_UPDATE", null, null));
        receive(new RemoteMessage("/topics/TOPIC_UPDATE", null, null));

        List<String> opened = new ArrayList<>();
        for (Notification n : notifications()) {
            Intent started = tap(n.contentIntent);
            // Screens are recorded as short class name plus extras; the update notice opens a view
            // intent with no component, so its data string stands in.
            opened.add(started.getComponent() != null ? started.getComponent().getShortClassName() + started.getExtras()
                    : started.getDataString());
        }
        // Sorting removes the dependence on posting order; bonus reward intents carry no extras,
        // so they print null.
        opened.sort(null);
        assertEquals("[.ui.history.BalanceHistoryActivitynull, .ui.history.BalanceHistoryActivitynull, "
                + ".ui.order.OrdersActivityBundle[{rate_id=1}], .ui.order.OrdersActivityBundle[{rate_id=2}], "
                + ".ui.po.detail.PoDetailActivityBundle[{po_id=3}], .ui.po.detail.PoDetailActivityBundle[{po_id=5}], "
                + "market://details?id=ua.com.obribex.obribex, market://details?id=ua.com.obribex.obribex]", opened.toString());
    }

    /** TOPIC_UPDATE posts the update notice only when the remote last version is above 51. */
    @Test
    public void updateTopicNoticesOnlyANewerVersion() throws Exception {
        // 51 is not above the threshold, so no notice is posted; with 52 one is.
        FirebaseRemoteConfig.getInstance().setValue("app_last_version_code", "51");
        receive(new RemoteMessage("/topics/TOPIC_UPDATE", null, null));
        assertEquals(0, notifications().size());

        FirebaseRemoteConfig.getInstance().setValue("app_last_version_code", "52");
        receive(new RemoteMessage("/topics/TOPIC_UPDATE", null, null));
        Notification n = notifications().get(0);
        assertEquals("Доступна нова версія", n.extras.getString(Notification.EXTRA_TITLE));
        Intent market = tap(n.contentIntent);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=ua.com.obribex.obribex", market.getDataString());
    }

    /**
     * A null key leaves out the id entry, as the incomplete-push test needs. The notification has
     * no title or body of its own, so the arguments alone make the shown text.
     */
    public static void push(String type, String key, String value, String... args) {
        Map<String, String> data = new HashMap<>();
        data.put("show_push_type", type);
        if (key != null) {
            data.put(key, value);
        }
        receive(new RemoteMessage("/topics/news", data, new RemoteMessage.Notification(null, null, args)));
    }

    /**
     * A new service is built and created for every message, so no state carries between messages.
     */
    private static void receive(RemoteMessage message) {
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    /** Sends the content intent as a tap does and gives the activity it started. */
    private static Intent tap(PendingIntent contentIntent) throws PendingIntent.CanceledException {
        // getNextStartedActivity removes the intent it returns, so each tap reads the activity it
        // started itself.
        contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns everything posted so far; BackgroundTest reads the reminder through this too.
     */
    public static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
