package ua.com.obribex.obribex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.v7.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.vk.sdk.VKSdk;

import io.fabric.sdk.android.Fabric;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.injection.component.AppComponent;
import ua.com.obribex.obribex.injection.component.DaggerAppComponent;
import ua.com.obribex.obribex.injection.module.AppModule;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Constants;
import ua.com.obribex.obribex.utils.FireBaseConstants;

/**
 * Holds the single component graph and the application instance. Both are set in onCreate, so the
 * static getters return null before the application has been created.
 */
public class ObribexApplication extends Application {

    private static ObribexApplication sInstance;
    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // The settings' defaults ("sys": the device language) hold from the first start.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        AppUtil.setLocale(this, new AppPrefs(this).getLanguageCode());

        // PresenterFactory.initCrashlytics checks Fabric.isInitialized() before it sets user data.
        Fabric.with(this, new Crashlytics());
        VKSdk.initialize(this);
        // AppFirebaseMessagingService handles the messages of these topics.
        FirebaseMessaging.getInstance().subscribeToTopic(FireBaseConstants.TOPIC_UPDATE);
        FirebaseMessaging.getInstance().subscribeToTopic(FireBaseConstants.TOPIC_VIEW_URL);
    }

    /**
     * A system change resets the language of texts taken from the application; the chosen one is kept.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtil.setLocale(this, new AppPrefs(this).getLanguageCode());
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    public static ObribexApplication getInstance() {
        return sInstance;
    }

    /**
     * Always the same file, so a value written on one screen (e.g. "allow_city_request") is read
     * back on another.
     */
    public SharedPreferences getAppSharedPreferences() {
        return getSharedPreferences(Constants.APP_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }
}
