/*
 * Holds string constants for Firebase: config keys, two topic names, keys for a push's data
 * payload and push type strings. Its only constructor is private, so no instance can be made.
 */
package ua.com.obribex.obribex.utils;

public class FireBaseConstants {

    private FireBaseConstants() {
    }


    public static final String KEY_CONFIG_NEW_OBJECTS_CHECK = "app_new_objects_check";
    public static final String KEY_CONFIG_MIN_VERSION_CODE = "app_min_version_code";
    public static final String KEY_CONFIG_LAST_VERSION_CODE = "app_last_version_code";
    public static final String TOPIC_UPDATE = "TOPIC_UPDATE";
    public static final String TOPIC_VIEW_URL = "TOPIC_VIEW_URL";


    /**
     * "po_id" here differs from Constants.PROMO_ID, which is "poId".
     */
    public static final String KEY_DATA_PROMO_ID = "po_id";
    public static final String KEY_DATA_SHOW_MESSAGE = "show_message";
    public static final String KEY_DATA_RATE_ID = "rate_id";
    public static final String KEY_DATA_SHOW_PUSH_TYPE = "show_push_type";
    public static final String KEY_DATA_CONCERN_ID = "concern_id";


    public static final String PUSH_TYPE_NEW_ORDER = "new_order";
    public static final String PUSH_TYPE_PO_CREATION = "po_creation";
    public static final String PUSH_TYPE_BONUSES_EXPENSE = "bonuses_expense";
    public static final String PUSH_TYPE_BONUSES_REWARD = "bonuses_reward";
    public static final String PUSH_TYPE_PERM_CREATION = "perm_offer_creation";
}
