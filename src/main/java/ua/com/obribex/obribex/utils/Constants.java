/*
 * Holds the app's shared string keys, integer codes and one map region as static constants, so
 * code that stores or reads a value can use one literal for it. Top-level fields mix storage keys,
 * plain values, request codes, default counts and a bounds box. The nested classes group keys by
 * the payload their names point to, plus two integer keys, and hold nothing but static constants.
 * Several strings repeat across groups while similar names carry different strings, so match keys
 * by value, not by name. The class is final with a private constructor, so it is never
 * instantiated or extended.
 */
package ua.com.obribex.obribex.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Constants {

    /**
     * Private so no instance can be made; every member is static or a nested class.
     */
    private Constants() {
    }

    public static final String STATUS = "status";
    /**
     * STATUS_OK is a value rather than a key and is uppercase, unlike most strings here, so a
     * comparison against it is case sensitive.
     */
    public static final String STATUS_OK = "OK";
    /**
     * The same "auth_token" string is also RegistrationKeys.AUTH_TOKEN, while
     * RegistrationKeys.AUTHORIZATION_TOKEN is a different string; editing one copy without the
     * other makes them stop matching.
     */
    public static final String AUTH_TOKEN = "auth_token";
    /**
     * Differs from ProfileKeys.NOTIFICATION_TOKEN, which is camel case "notificationToken", so the
     * two keys never match each other.
     */
    public static final String NOTIFICATION_TOKEN = "notification_token";
    public static final String SOCIAL_NETWORK_AVATAR_URL = "social_network_avatar_url";
    /**
     * Named PROFILE but its value is "balance", the same string as ProfileKeys.BALANCE, so an
     * entry stored under one is found under the other.
     */
    public static final String PROFILE = "balance";
    public static final String FOLLOW_LINK = "follow_link";
    public static final String LAST_ORDER_ID = "last_order_id";
    /**
     * SHOP_ID ("shopId") and KEY_SHOP_ID ("shop_id") are different strings, as are PROMO_ID
     * ("poId") and FireBaseConstants.KEY_DATA_PROMO_ID ("po_id"); swapping them changes which
     * entry is read.
     */
    public static final String SHOP_ID = "shopId";
    public static final String PROMO_ID = "poId";
    public static final String ADMOB_STATUS = "admob_status";
    public static final String CONSUMER_BALANCE = "consumer_balance";
    public static final String ALLOW_OTHER_CITY = "allow_city_request";
    public static final String DATA = "DATA";
    public static final String KEY_SHOP_ID = "shop_id";
    public static final String KEY_IS_FAVOURITE = "isInFavourite";
    public static final String KEY_ADAPTER_POSITION = "adapterPosition";
    public static final String SHARING_LAST_CHANGE = "sharing_last_change";
    public static final String SHARING_CURRENT_ATTEMPTS = "sharing_current_attempts";
    /**
     * The three city-changing keys hold bare words ("max_attempts", "current_attempts",
     * "last_change") with no city prefix, unlike the sharing keys above; changing a value changes
     * which stored entry is found.
     */
    public static final String CITY_CHANGING_MAX_ATTEMPTS = "max_attempts";
    public static final String CITY_CHANGING_CURRENT_ATTEMPTS = "current_attempts";
    public static final String CITY_CHANGING_LAST_CHANGE = "last_change";
    public static final String RUBRICS = "rubrics";
    public static final String SELECTED_PO_TYPES = "selected_po_types";
    public static final String PO_FILTER = "po_filter";
    /**
     * Equal to UNKNOWN_CITY_ID, so a stored -1 cannot tell the two apart.
     */
    public static final int NO_VALUE = -1;
    public static final String QR_CODE_BITMAP = "qr_code_bitmap";
    public static final String FIRST_START = "first_start";
    public static final String TIMESTAMP = "timestamp";
    public static final String TIME_DIFF = "time_diff";
    public static final String LAST_FEED_UPDATE = "last_feed_update";
    public static final String APP_SHARED_PREFERENCES = "app_shared_preferences";
    public static final String CONSUMER_SHARED_PREFERENCES = "consumer_shared_preferences";
    public static final String UNCONFIRMED_VIEW_VISIBLE = "unconfirmed_view_visible";
    public static final String CITY_CHANGED_VIEW_VISIBLE = "city_changed_view_visible";
    public static final String CONSUMER_FIRE_BASE_TOKEN = "consumer_fire_base_token";
    /**
     * Same string as ProfileKeys.REFERRAL_CODE.
     */
    public static final String REFERRAL_CODE = "referral_code";
    public static final String AFTER_REGISTRATION = "after_registration";
    public static final String PATTERN_NOTIFICATION_COUNT = "notification_id_";
    public static final String NOT_IMPLEMENTED = "NOT_IMPLEMENTED";
    public static final String ANONYMOUS = "anonymous";
    public static final String CONSUMER_UID = "consumer_uid";


    public static final String CITY = "city";
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    /**
     * 101 is distinct from both -1 values, UNKNOWN_CITY_ID and NO_VALUE.
     */
    public static final int OTHER_CITY_ID = 101;

    public static final String PREF_LANGUAGE = "pref_lang";
    public static final String PREF_PUSH = "pref_bonus_push";
    public static final String PREF_QUIZ = "pref_quiz";
    public static final String PREF_BONUS_SOUND = "pref_bonus_sound";
    public static final String PREF_BONUS_VIBRATE = "pref_bonus_vibrate";


    /**
     * Request codes in this class and MapsUtil.LOCATION_PERMISSIONS_REQUEST_CODE are all distinct:
     * 1 to 5, 30, 40, 100, 1000, 1001, 4101, 10485, 64206 and 64207; a new code must avoid these
     * values.
     */
    public static final int CODE_QR_SCANNER = 40;
    public static final int PRIVACY_POLICY_REQUEST_CODE = 30;

    public static final int PERMISSIONS_REQUEST_GET_ACCOUNTS = 1;
    public static final int PERMISSIONS_REQUEST_EX_STORAGE = 2;
    public static final int PERMISSIONS_REQUEST_CAMERA = 3;
    public static final int GOOGLE_PLUS_LOGIN_REQUEST_CODE = 4;
    public static final int GOOGLE_PLUS_REGISTER_REQUEST_CODE = 5;


    //Facebook
    public static final int FACEBOOK_LOGIN_REQUEST_CODE = 64206;
    public static final int FACEBOOK_SHARE_REQUEST_CODE = 64207;
    /**
     * FACEBOOK_CODE, VKONTAKTE_CODE and GOOGLE_PLUS_CODE are separate, larger values; for instance
     * FACEBOOK_CODE 64206101 is not equal to FACEBOOK_LOGIN_REQUEST_CODE 64206.
     */
    public static final int FACEBOOK_CODE = 64206101;

    //VKontakte
    public static final int VKONTAKTE_REQUEST_CODE = 10485;
    public static final int VKONTAKTE_CODE = 10485101;

    // Google-Plus
    public static final int GOOGLE_PLUS_SHARE_REQUEST_CODE = 4101;
    public static final int GOOGLE_PLUS_CODE = 101101;

    public static final int REQUEST_CODE_LOG_REENTER = 1000;
    public static final int REQUEST_CODE_RECREATE = 1001;

    /**
     * LatLngBounds takes the south-west corner first and the north-east second, so the box spans
     * latitudes 37.8 to 63.4 and longitudes 20.933333 to 68.85; it is built once when the class
     * loads.
     */
    public static final LatLngBounds BOUNDS = new LatLngBounds(new LatLng(37.8, 20.933333), new LatLng(63.4, 68.850000));

    public static final int UNKNOWN_CITY_ID = -1;
    /**
     * Both defaults are 3 but independent, so changing one leaves the other as is.
     */
    public static final int CITY_CHANGING_ATTEMPTS_DEFAULT = 3;
    public static final int SHARING_COUNT_DEFAULT = 3;

    /**
     * RegistrationKeys.CITY, ProfileKeys.CITY and the top-level CITY all hold "city".
     */
    public final class RegistrationKeys {
        public static final String AUTHORIZATION_TOKEN = "authorization_token";
        public static final String AUTH_TOKEN = "auth_token";
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String PROVIDER = "provider";
        public static final String SOCIAL_TOKEN = "social_token";
        public static final String SOCIAL_UID = "social_uid";
        public static final String TOKEN = "token";
        public static final String TEMP_KEY = "temp_key";
        public static final String CITY = "city";

    }

    public final class ProfileKeys {
        public final static String EMAIL = "email";
        public final static String INVITE_CODE = "invite_code";
        public final static String MOBILE_PHONE = "mobile_phone";
        public final static String BIRTH_DATE = "birth_date";
        public final static String GENDER = "gender";
        /**
         * FEMALE and MALE are values, not keys, and are uppercase unlike the keys around them.
         */
        public final static String FEMALE = "FEMALE";
        public final static String MALE = "MALE";
        public final static String FIRST_NAME = "first_name";
        public final static String NOTIFICATION_TOKEN = "notificationToken";
        public final static String LAST_NAME = "last_name";
        public final static String PATRONYMIC = "patronymic";
        public final static String BALANCE = "balance";
        public final static String QR_CODE = "qr_code";
        public final static String REFERRAL_CODE = "referral_code";
        public final static String LANGUAGE = "language";
        public final static String CITY = "city";
        public final static String RUBRICS = "rubrics";
        public final static String CATEGORIES = "categories";
        public final static String TIMEZONE = "timezone";
    }

    /**
     * All seven ClientFormKeys entries also appear in ConsumerFormKeys with the same strings;
     * ConsumerFormKeys adds e-mail, name, gender, birth date and social network keys, and has both
     * MOBILE_PHONE ("mobile_phone") and PHONE ("phone").
     */
    public final class ClientFormKeys {
        public final static String USER_NAME = "user_name";
        public final static String CITY_NAME = "city_name";
        public final static String CITY_PLACE_ID = "city_place_id";
        public final static String CITY_FORMATTED_ADDRESS = "city_formatted_address";
        public final static String MOBILE_PHONE = "mobile_phone";
        public final static String CITY_LATITUDE = "city_latitude";
        public final static String CITY_LONGITUDE = "city_longitude";
    }

    public final class ConsumerFormKeys {
        public final static String USER_NAME = "user_name";
        public final static String USER_EMAIL = "user_email";
        public final static String CITY_NAME = "city_name";
        public final static String CITY_PLACE_ID = "city_place_id";
        public final static String CITY_FORMATTED_ADDRESS = "city_formatted_address";
        public final static String MOBILE_PHONE = "mobile_phone";
        public final static String PHONE = "phone";
        public final static String CITY_LATITUDE = "city_latitude";
        public final static String CITY_LONGITUDE = "city_longitude";
        public final static String CONSUMER_NAME = "consumer_name";
        public final static String GENDER = "gender";
        public final static String BIRTH_DATE = "birth_date";
        public final static String SOCIAL_NETWORK_CODE = "social_network_code";
        public final static String SOCIAL_NETWORK_UID = "social_network_uid";
    }

    /**
     * FeedbackKeys repeats the MOBILE_PHONE_INFO and MOBILE_APP_VERSION strings from here, but
     * Stats has "mobile_phone_uid" where FeedbackKeys has "mobile_phone".
     */
    public final class Stats {
        public final static String MOBILE_PHONE_UID = "mobile_phone_uid";
        public final static String MOBILE_PHONE_INFO = "mobile_phone_info";
        public final static String MOBILE_APP_VERSION = "mobile_app_version";
    }

    public final class Rates {
        public static final String RATE_VALUE = "value";
        public static final String COMMENT = "comment";
        public static final String IS_IDENTIFIED = "is_identified";
    }

    /**
     * ResponseKeys.ID and PromoObjectKeys.ID are both "id".
     */
    public final class ResponseKeys {
        public static final String ID = "id";
        public static final String NAME = "name";
    }

    public final class PromoObjectKeys {
        public static final String ID = "id";
        public static final String COLOR_RESOURCE = "color_resource";
        public static final String PRIMARY_TEXT = "primary_text";
        public static final String SECONDARY_TEXT = "secondary_text";
        public static final String ICON_RESOURCE = "icon_resource";
        public static final String BG_RESOURCE = "bg_resource";
        public static final String ANSWER = "answer";
        public static final String LINK = "link";
        /**
         * A single key string, though its name reads like a flag.
         */
        public static final String GIVES_BONUSES_FOR_LINK_FOLLOW = "gives_bonuses_for_link_follow";
    }

    public final class FeedbackKeys {
        public final static String CONSUMER_ID = "consumer_id";
        public final static String MESSAGE = "message";
        public final static String MOBILE_PHONE = "mobile_phone";
        public final static String MOBILE_PHONE_INFO = "mobile_phone_info";
        public final static String MOBILE_APP_VERSION = "mobile_app_version";
        public final static String USER_EMAIL = "user_email";
    }

    /**
     * Unlike the other groups, these keys are ints, 1 and 2, not strings.
     */
    public final class GAKeys {
        public final static int KEY_CITY_ID = 1;
        public final static int KEY_CONSUMER_ID = 2;
    }

}
