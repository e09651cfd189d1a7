/*
 * Handles incoming Firebase Cloud Messaging messages and turns them into local notifications. One
 * message can trigger up to three independent actions: an update check when the sender contains
 * TOPIC_UPDATE, a typed notification chosen by the show_push_type data key, and a plain
 * notification with the message's own title and body when show_message is present. Typed
 * notifications rebuild their text from string resources and the notification's body localization
 * arguments, and each opens an app screen through a PendingIntent. The static update check
 * compares the build's version code with a value read through RemoteConfig, and it can also be
 * called from outside the service.
 */
package ua.com.obribex.obribex.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.ui.order.OrdersActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Constants;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NotificationUtil;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * A sentinel that checkObjectsAreNotNull treats like null; because it is an Integer, only an
     * Integer -1 argument matches it.
     */
    private static final Integer NO_VALUE = -1;
    private static final String TAG = AppFirebaseMessagingService.class.getSimpleName();

    @Inject
    Logger mLogger;

    /**
     * Injection runs in the constructor, so mLogger is set before any message arrives; the
     * application component therefore has to be available when the service is constructed.
     */
    public AppFirebaseMessagingService() {
        super();
        ObribexApplication.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message is ignored entirely.
        if (remoteMessage != null) {
            // For topic messages, getFrom() holds the topic path, so a substring match catches
            // this topic.
            if (remoteMessage.getFrom().contains("TOPIC_UPDATE")) {
                checkUpdate(getApplication(), mLogger);
            }

            // Typed notifications are tried for every message whatever its topic, and these checks
            // are not exclusive, so one message can produce both a typed and a plain notification.
            showPushData(remoteMessage);

            // This needs both the show_message key and a notification payload; a data-only message
            // never reaches the getNotification() calls below.
            if (remoteMessage.getData().containsKey("show_message") && remoteMessage.getNotification() != null) {
                String message = remoteMessage.getNotification().getBody();
                String title = remoteMessage.getNotification().getTitle();
                NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title);
            }

            if (remoteMessage.getFrom().contains("TOPIC_VIEW_URL")) {
            }
        }
    }

    /**
     * Dispatches on show_push_type. An unknown type shows nothing from this path, nor do the two
     * bonus types while the bonus-push setting is off.
     */
    private void showPushData(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().containsKey("show_push_type")) {
            String pushType = remoteMessage.getData().get("show_push_type");
            // The bonus-push setting defaults to true, so bonus notifications appear until the
            // user turns them off.
            boolean bonusPush = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Constants.PREF_PUSH, true);
            // Every handler below reads getBodyLocalizationArgs() with no null check of its own
            // and relies on this guard.
            if (remoteMessage.getNotification() != null
                    && remoteMessage.getNotification().getBodyLocalizationArgs() != null) {
                // These are separate ifs, but pushType can equal at most one of the literals, so
                // at most one handler runs.
                if (bonusPush && pushType.equals("bonuses_expense")) {
                    createPushBonusesLoose(remoteMessage);
                }
                if (bonusPush && pushType.equals("bonuses_reward")) {
                    createPushBonusesAward(remoteMessage);
                }
                if (pushType.equals("po_creation")) {
                    createPushNewPromo(remoteMessage);
                }
                if (pushType.equals("perm_offer_creation")) {
                    createPushNewPermanent(remoteMessage);
                }
                if (pushType.equals("new_order")) {
                    createPushNewOrder(remoteMessage);
                }
            }
        }
    }

    /**
     * Expects exactly two arguments, an amount and a name. For example, ["50", "Cafe"] fills
     * MESSAGE_CHARGED_BONUSES_ARGS with 50 and Cafe; any other count shows nothing.
     */
    private void createPushBonusesLoose(RemoteMessage remoteMessage) {
        String[] arguments = remoteMessage.getNotification().getBodyLocalizationArgs();
        if (arguments.length == 2) {
            String bonusesAmount = arguments[0];
            String objectName = arguments[1];

            String message = getBaseContext().getString(R.string.MESSAGE_CHARGED_BONUSES_ARGS, bonusesAmount, objectName);
            String title = getBaseContext().getString(R.string.TITLE_PURCHASE_FOR_BONUSES_WAS_MADE);

            // A null argument would be formatted into the text as the word null, so this check
            // drops the notification instead.
            if (checkObjectsAreNotNull(bonusesAmount, objectName, message, title)) {
                Intent viewTransactionsIntent = new Intent(getBaseContext(), BalanceHistoryActivity.class);
                // Tapping opens the balance history. A random request code keeps this
                // PendingIntent apart from those made for earlier notifications, and FLAG_ONE_SHOT
                // lets it fire only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), AppUtil.randomInt(),
                        viewTransactionsIntent, PendingIntent.FLAG_ONE_SHOT);

                NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title, pendingIntent);
            }
        }
    }

    /**
     * Follows the same pattern as the loose variant but with a single amount argument, such as
     * ["20"]; any other count shows nothing.
     */
    private void createPushBonusesAward(RemoteMessage remoteMessage) {
        String[] arguments = remoteMessage.getNotification().getBodyLocalizationArgs();
        if (arguments.length == 1) {
            String bonusesAmount = arguments[0];

            String message = getBaseContext().getString(R.string.MESSAGE_GOT_REWARD_ARGS, bonusesAmount);
            String title = getBaseContext().getString(R.string.TITLE_YOUVE_GOT_REWARD);

            if (checkObjectsAreNotNull(bonusesAmount, message, title)) {
                Intent viewTransactionsIntent = new Intent(getBaseContext(), BalanceHistoryActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), AppUtil.randomInt(),
                        viewTransactionsIntent, PendingIntent.FLAG_ONE_SHOT);

                NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title, pendingIntent);
            }
        }
    }

    /**
     * The promotion id comes from the data map rather than the localization arguments, and it is
     * passed on as the po_id extra for the detail screen.
     */
    private void createPushNewPromo(RemoteMessage remoteMessage) {
        String promoID = remoteMessage.getData().get("po_id");

        String[] arguments = remoteMessage.getNotification().getBodyLocalizationArgs();
        if (arguments.length == 2) {
            String argumentConcernName = arguments[0];
            String argumentPromoName = arguments[1];

            String message = getBaseContext().getString(R.string.MESSAGE_FAV_SHOPS_SPECIAL_OFFER_ARGS,
                    argumentConcernName, argumentPromoName);
            String title = getBaseContext().getString(R.string.TITLE_FAV_SHOPS_SPECIAL_OFFER);

            // The two name arguments are not checked here; a missing po_id is what stops this
            // notification.
            if (checkObjectsAreNotNull(promoID, message, title)) {
                Intent detailsIntent = new Intent(getBaseContext(), PoDetailActivity.class);
                detailsIntent.putExtra("po_id", promoID);
                // Unlike the bonus intents, this one carries an action and a category and uses
                // FLAG_UPDATE_CURRENT, so if it matches an existing PendingIntent, that one's
                // extras are replaced.
                detailsIntent.setAction("DETAILS_PO_CATEGORY");
                detailsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), AppUtil.randomInt(),
                        detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title, pendingIntent);

            }
        }
    }

    /**
     * Needs three arguments (concern name, offer name and amount) plus concern_id from the data
     * map, which the shop screen receives as the concern_id extra.
     */
    private void createPushNewPermanent(RemoteMessage remoteMessage) {
        String concernID = remoteMessage.getData().get("concern_id");

        String[] arguments = remoteMessage.getNotification().getBodyLocalizationArgs();
        if (arguments.length == 3) {
            String concernName = arguments[0];
            String permanentOfferName = arguments[1];
            String bonusesAmount = arguments[2];

            String message = getBaseContext().getString(R.string.MESSAGE_FAV_SHOPS_PERMANENT_OFFER_ARGS, concernName,
                    permanentOfferName, bonusesAmount);
            String title = getBaseContext().getString(R.string.TITLE_FAV_SHOPS_PERMANENT_OFFER);

            if (checkObjectsAreNotNull(concernID, bonusesAmount, message, title)) {
                Intent viewPOIntent = new Intent(getBaseContext(), ConcernShopActivity.class);
                viewPOIntent.putExtra("concern_id", concernID);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), AppUtil.randomInt(),
                        viewPOIntent, PendingIntent.FLAG_ONE_SHOT);

                NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title, pendingIntent);
            }
        }
    }

    /**
     * Needs three arguments (order time, shop name and amount); rate_id from the data map is
     * forwarded to the orders screen as the rate_id extra.
     */
    private void createPushNewOrder(RemoteMessage remoteMessage) {
        String rateID = remoteMessage.getData().get("rate_id");

        String[] arguments = remoteMessage.getNotification().getBodyLocalizationArgs();
        if (arguments.length == 3) {
            String orderTime = arguments[0];
            String shopName = arguments[1];
            String bonusesAmount = arguments[2];

            String message = getBaseContext().getString(R.string.MESSAGE_ORDER_ARGS, orderTime, shopName, bonusesAmount);
            String title = getBaseContext().getString(R.string.TITLE_ORDER);

            if (checkObjectsAreNotNull(rateID, bonusesAmount, message, title)) {
                Intent viewRateIntent = new Intent(getBaseContext(), OrdersActivity.class);
                viewRateIntent.setAction("ORDERS_CATEGORY");
                viewRateIntent.addCategory(Intent.CATEGORY_DEFAULT);
                viewRateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewRateIntent.putExtra("rate_id", rateID);

                PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), AppUtil.randomInt(),
                        viewRateIntent, PendingIntent.FLAG_ONE_SHOT);

                NotificationUtil.showNotification(getApplication(), AppUtil.randomInt(), message, title, pendingIntent);
            }
        }
    }

    /**
     * Returns false at the first element that is null or equal to NO_VALUE, otherwise true,
     * including for an empty call. A String such as "-1" does not equal the Integer -1, so for the
     * strings passed in this class only null fails; for example, ("50", null, "msg") returns false
     * at the second element.
     */
    private boolean checkObjectsAreNotNull(Object... objects) {
        boolean result = false;
        for (Object object : objects) {
            if (object == null || object.equals(NO_VALUE)) {
                return result;
            }
        }

        return true;
    }

    /**
     * Fetches the latest version code from RemoteConfig and passes it to executeCheckUpdate; on
     * failure the error is only logged under this class's tag and no notification appears.
     */
    public static void checkUpdate(Context context, Logger logger) {
        new RemoteConfig(logger)
                .getLastAppVersionCode()
                .subscribe(lastAppVersionCode -> executeCheckUpdate(context, lastAppVersionCode),
                        error -> logger.logThrowable(TAG, "checkUpdate", error));
    }

    /**
     * Notifies only when the installed build is strictly older: with VERSION_CODE 12 and a remote
     * value of 13 a notification appears, while with 13 and 13 nothing happens.
     */
    private static void executeCheckUpdate(Context context, long lastAppVersionCode) {
        if (BuildConfig.VERSION_CODE < lastAppVersionCode) {
            String message = AppUtil.getString(R.string.msg_app_update_message);
            String title = AppUtil.getString(R.string.msg_app_update_title);
            NotificationUtil.showNewVersionNotification(context, AppUtil.randomInt(), message, title);
        }
    }
}
