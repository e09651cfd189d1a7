/*
 * Supplies the app-wide objects of the Dagger graph, all derived from the Application passed to
 * its constructor. Most providers are @Singleton, so their one instance is shared. The two
 * SharedPreferences bindings are told apart only by the @AppPreferences qualifier. RemoteConfig
 * and AlarmUtil are built from a Logger and a RemoteConfig taken from this same module.
 */
package ua.com.obribex.obribex.injection.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.injection.AppPreferences;
import ua.com.obribex.obribex.injection.ApplicationContext;
import ua.com.obribex.obribex.utils.AlarmUtil;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

@dagger.Module
public class AppModule {
    /**
     * Held for the module's life; every provider that needs an Application receives it through
     * provideApplication.
     */
    protected final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    /**
     * Unscoped, yet it always returns the same field, so each caller gets the same Application.
     */
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    @ApplicationContext
    Context provideContext() {
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    ApiRestService provideApiRestService(Application application) {
        return ApiRestService.Creator.newApiRestService(application);
    }

    @Provides
    @Singleton
    RealmInstance provideRealmInstance(Application application) {
        return new RealmInstance(application);
    }

    /**
     * Unqualified binding; the ConsumerPrefs wrapper is created only to obtain its preferences and
     * is then discarded.
     */
    @Provides
    @Singleton
    SharedPreferences provideConsumerPreferencesHelper(Application application) {
        return new ConsumerPrefs(application).getPreferences();
    }

    @Provides
    @Singleton
    @AppPreferences
    SharedPreferences provideAppPreferences(Application application) {
        return new AppPrefs(application.getApplicationContext()).getPreferences();
    }

    @Provides
    @Singleton
    NetworkUtil provideNetworkUtil() {
        return new NetworkUtil();
    }

    @Provides
    @Singleton
    RemoteConfig provideRemoteConfig(Logger logger) {
        return new RemoteConfig(logger);
    }

    @Provides
    @Singleton
    AlarmUtil provideAlarmUtil(Application application, RemoteConfig config) {
        return new AlarmUtil(application, config);
    }

    @Provides
    @Singleton
    Logger provideLoggerUtils() {
        return new Logger();
    }
}
