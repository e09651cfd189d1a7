package ua.com.obribex.obribex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.HistoryItem;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.SubRubric;
import ua.com.obribex.obribex.data.response.BalanceHistoryResponse;
import ua.com.obribex.obribex.data.response.error.ErrorResponse;
import ua.com.obribex.obribex.ui.refferal.ScannerActivity;

/**
 * Static helpers shared by screens, presenters and services. Helpers without a Context parameter
 * use the application context, so they work only after ObribexApplication.onCreate.
 */
public final class AppUtil {

    private static final String PAGE_PARAM = "page";
    private static final String ACTION_CATEGORY = "Дії";
    private static final long BONUS_VIBRATE_DURATION = 300;

    /**
     * Created on first use and shared by every screen and action hit.
     */
    private static Tracker sTracker;

    private AppUtil() {
    }

    private static synchronized Tracker getTracker() {
        if (sTracker == null) {
            Context context = ObribexApplication.getAppContext();
            sTracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.analytics_tracker_id));
        }
        return sTracker;
    }

    /**
     * Sends a screen view. The city id goes to dimension 1 and the consumer code to dimension 2;
     * a null code is left out.
     */
    public static void openScreen(String screenName, @Nullable String consumerCode, int cityID) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screenName);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(Constants.GAKeys.KEY_CITY_ID, String.valueOf(cityID));
        if (consumerCode != null) {
            builder.setCustomDimension(Constants.GAKeys.KEY_CONSUMER_ID, consumerCode);
        }
        tracker.send(builder.build());
    }

    /**
     * Sends an event with the same dimensions as openScreen, read from the stored consumer code
     * and the profile city.
     */
    public static void logAction(String action) {
        DataManager dataManager = ObribexApplication.getAppComponent().getDataManager();
        String consumerCode = dataManager.getConsumerPrefs().getConsumerCode();
        int cityID = dataManager.getCityID(true);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(ACTION_CATEGORY);
        builder.setAction(action);
        builder.setCustomDimension(Constants.GAKeys.KEY_CITY_ID, String.valueOf(cityID));
        if (consumerCode != null) {
            builder.setCustomDimension(Constants.GAKeys.KEY_CONSUMER_ID, consumerCode);
        }
        getTracker().send(builder.build());
    }

    public static String getString(int resId) {
        return ObribexApplication.getAppContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ObribexApplication.getAppContext().getString(resId, formatArgs);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(ObribexApplication.getAppContext(), resId);
    }

    /**
     * Reads the page query parameter of a paged response's next URL, e.g. ".../?page=3" gives 3.
     * Null when there is no next page.
     */
    @Nullable
    public static Integer getNextPageNumber(@Nullable String next) {
        String page = getQueryParameter(next, PAGE_PARAM);
        if (page == null) {
            return null;
        }
        try {
            return Integer.valueOf(page);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The newest entry comes first, so on the first page its resulting value is the current
     * balance. Other pages, or an empty first page, give null.
     */
    @Nullable
    public static Integer getBalance(BalanceHistoryResponse response, int page) {
        List<HistoryItem> items = response.getHistoryItemList();
        if (page == 1 && items != null && !items.isEmpty()) {
            return items.get(0).getResultingValue();
        }
        return null;
    }

    /**
     * Null when the error body is missing or is not the JSON error object.
     */
    @Nullable
    public static ErrorResponse getErrorResponse(HttpException httpException) {
        try {
            ResponseBody body = httpException.response().errorBody();
            return body != null ? new Gson().fromJson(body.string(), ErrorResponse.class) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static String getQueryParameter(@Nullable String url, String key) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * Value of "temp_key" in the confirmation link, null if absent.
     */
    @Nullable
    public static String getTempValue(String link) {
        return getQueryParameter(link, Constants.RegistrationKeys.TEMP_KEY);
    }

    /**
     * Value of "token" in the confirmation link, null if absent.
     */
    @Nullable
    public static String getTokenValue(String link) {
        return getQueryParameter(link, Constants.RegistrationKeys.TOKEN);
    }

    /**
     * Rubric ids joined by commas into one path segment, e.g. 3, 7 and 12 give "3,7,12".
     */
    public static String getRubricIDs(@Nullable List<SubRubric> subRubrics) {
        StringBuilder ids = new StringBuilder();
        if (subRubrics != null) {
            for (SubRubric subRubric : subRubrics) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(subRubric.getId());
            }
        }
        return ids.toString();
    }

    /**
     * Rounds a coordinate to two decimals, e.g. 50.4501 gives 50.45.
     */
    public static double getNumber(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Random non-negative id for notifications and their pending intents.
     */
    public static int randomInt() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    /**
     * Banner text for a local city that is not confirmed yet, ending with a link. The link runs
     * linkSpan; with null it is only underlined and bold.
     */
    public static CharSequence getUnconfirmedCityAlertTextBuilder(City city, @Nullable ClickableSpan linkSpan) {
        return getUnconfirmedCityAlertTextBuilder(city, linkSpan, false);
    }

    /**
     * In the profile the link asks to confirm right there; elsewhere it points to the profile.
     */
    public static CharSequence getUnconfirmedCityAlertTextBuilder(City city, @Nullable ClickableSpan linkSpan,
                                                                  boolean inProfile) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                getString(R.string.msg_unconfirmed_city, city.getName()));
        builder.append(" ");
        int start = builder.length();
        builder.append(getString(inProfile ? R.string.t_confirm_city : R.string.t_confirm_city_in_profile));
        int end = builder.length();
        builder.setSpan(linkSpan != null ? linkSpan : new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence getCityChangedTextBuilder(City city) {
        return getString(R.string.msg_city_changed, city.getName());
    }

    /**
     * Icon, colour and texts of the PO type bar. Icon and colour are always set (an unknown type
     * counts as OTHER); secondary text is only the old price of a sale.
     */
    public static Map<String, Object> getPoTypeResources(PromoObject promoObject) {
        Map<String, Object> resources = new HashMap<>();
        PromoObject.Type type = promoObject.getType() != null ? promoObject.getType() : PromoObject.Type.OTHER;
        int icon;
        int color;
        String primaryText;
        String secondaryText = null;
        switch (type) {
            case FOR_BONUSES:
                icon = R.drawable.ic_po_type_for_bonuses;
                color = R.color.po_type_for_bonuses;
                primaryText = promoObject.getForBonusesAmount() != null ?
                        ObribexApplication.getAppContext().getResources().getQuantityString(
                                R.plurals.t_po_type_for_bonuses_amount, promoObject.getForBonusesAmount(),
                                promoObject.getForBonusesAmount()) :
                        getString(R.string.t_po_type_for_bonuses);
                break;
            case EVENT:
                icon = R.drawable.ic_po_type_event;
                color = R.color.po_type_event;
                primaryText = getString(R.string.t_po_type_event);
                break;
            case DISCOUNT:
                icon = R.drawable.ic_po_type_discount;
                color = R.color.po_type_discount;
                primaryText = promoObject.getDiscountAmount() != null ?
                        getString(R.string.t_po_type_discount_amount, promoObject.getDiscountAmount()) :
                        getString(R.string.t_po_type_discount);
                break;
            case SALE:
                icon = R.drawable.ic_po_type_sale;
                color = R.color.po_type_sale;
                primaryText = promoObject.getSaleNewPrice() != null ?
                        formatPrice(promoObject.getSaleNewPrice()) : getString(R.string.t_po_type_sale);
                if (promoObject.getSaleOldPrice() != null) {
                    secondaryText = formatPrice(promoObject.getSaleOldPrice());
                }
                break;
            case PRESENT:
                icon = R.drawable.ic_po_type_present;
                color = R.color.po_type_present;
                primaryText = !TextUtils.isEmpty(promoObject.getPresentName()) ?
                        promoObject.getPresentName() : getString(R.string.t_po_type_present);
                break;
            default:
                icon = R.drawable.ic_po_type_other;
                color = R.color.po_type_other;
                primaryText = getString(R.string.t_po_type_other);
                break;
        }
        resources.put(Constants.PromoObjectKeys.ICON_RESOURCE, icon);
        resources.put(Constants.PromoObjectKeys.COLOR_RESOURCE, color);
        resources.put(Constants.PromoObjectKeys.PRIMARY_TEXT, primaryText);
        resources.put(Constants.PromoObjectKeys.SECONDARY_TEXT, secondaryText);
        return resources;
    }

    /**
     * Same shape as the event price on the detail screen, e.g. 150.0 gives "150.00 ₴".
     */
    private static String formatPrice(Float price) {
        return String.format(Locale.getDefault(), "%.2f %s", price, "\u20b4");
    }

    /**
     * Explains why a permission is needed; OK runs the listener, which asks for it.
     */
    public static void showPermissionExplain(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Sound and vibration for got bonuses, each unless turned off in the settings (both default
     * on).
     */
    public static void bonusesSignal(Activity activity) {
        signal(activity);
    }

    public static void showGotBonusesMessage(Context context, int amount) {
        Toast.makeText(context, context.getResources().getQuantityString(R.plurals.numberOfBonusesGot, amount, amount),
                Toast.LENGTH_SHORT).show();
        signal(context);
    }

    private static void signal(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.getBoolean(Constants.PREF_BONUS_SOUND, true)) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (preferences.getBoolean(Constants.PREF_BONUS_VIBRATE, true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(BONUS_VIBRATE_DURATION);
            }
        }
    }

    /**
     * Device id, device description and app version, in the shape FeedbackActivity sends.
     */
    public static Map<String, Object> getPhoneStatInformation(Context context) {
        StringBuilder phoneInfo = new StringBuilder();
        phoneInfo.append("android version: ").append(Build.VERSION.RELEASE).append(", ");
        phoneInfo.append("manufacturer: ").append(Build.MANUFACTURER).append(", ");
        phoneInfo.append("brand: ").append(Build.BRAND).append(", ");
        phoneInfo.append("model: ").append(Build.MODEL);

        Map<String, Object> information = new HashMap<>();
        information.put(Constants.Stats.MOBILE_PHONE_UID,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        information.put(Constants.Stats.MOBILE_PHONE_INFO, phoneInfo.toString());
        information.put(Constants.Stats.MOBILE_APP_VERSION, "Android_app_v" + BuildConfig.VERSION_NAME);
        return information;
    }

    public static boolean isVKLink(@Nullable String link) {
        if (link == null) {
            return false;
        }
        String host = Uri.parse(link).getHost();
        return host != null && (host.equals("vk.com") || host.endsWith(".vk.com"));
    }

    /**
     * Opens the app's page in the store.
     */
    public static Intent getUpdateIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Asks for the camera with permissionRequestCode when it is not granted yet; otherwise opens
     * the scanner, whose "invite_code" result comes back under requestCode.
     */
    public static void openCameraActivity(Activity activity, int permissionRequestCode, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
        } else {
            activity.startActivityForResult(new Intent(activity, ScannerActivity.class), requestCode);
        }
    }

    /**
     * Applies the language to the context's resources; the caller recreates the screen.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void startActivity(Activity activity, Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }
}
