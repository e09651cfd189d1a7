/*
 * Sets the injected fields of a SocialNetworksActivity from four Dagger providers. The constructor
 * or create stores the providers. injectMembers then has BaseActivity_MembersInjector fill the
 * app-preferences field and assigns the other three fields itself, calling get() on each provider
 * once per injection. The static inject methods each set a single field from a provider passed in.
 */
package ua.com.obribex.obribex.ui.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

/**
 * Fills the fields of SocialNetworksActivity: first the BaseActivity field, then its own three.
 * The static setters take the base type, so the injectors of every subclass can call them.
 */
public final class SocialNetworksActivity_MembersInjector
    implements MembersInjector<SocialNetworksActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<DataManager> mDataMangerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Logger> mLoggerProvider;

  public SocialNetworksActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider) {
    // Java assert statements run only when assertions are enabled; without them a null provider is
    // stored here and fails with a NullPointerException at its first get().
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mDataMangerProvider != null;
    this.mDataMangerProvider = mDataMangerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<SocialNetworksActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider) {
    return new SocialNetworksActivity_MembersInjector(
        appPreferencesProvider, mDataMangerProvider, mNetworkUtilProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(SocialNetworksActivity instance) {
    // The check comes before any provider is touched, so a null instance leaves every provider
    // unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first through the base class injector, then the three fields
    // declared for this screen.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    // Whether get() returns a shared object or a new one depends on how the provider is bound, not
    // on this injector.
    instance.mDataManger = mDataMangerProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mLogger = mLoggerProvider.get();
  }

  /**
   * Sets only mDataManger and leaves the other injected fields as they are.
   */
  public static void injectMDataManger(
      SocialNetworksActivity instance, Provider<DataManager> mDataMangerProvider) {
    instance.mDataManger = mDataMangerProvider.get();
  }

  public static void injectMNetworkUtil(
      SocialNetworksActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectMLogger(
      SocialNetworksActivity instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }
}
