/*
 * Fills the injected fields of a MainContainerActivity from six providers held by this injector.
 * The constructor stores the providers. injectMembers rejects a null instance, then sets four
 * fields through static helpers of the base and social-network activity injectors, and sets
 * presenter and mRemoteConfig itself by calling each provider's get(). The static create method
 * and the two single-field helpers let other code build an injector or set one field at a time.
 */
package ua.com.obribex.obribex.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class MainContainerActivity_MembersInjector
    implements MembersInjector<MainContainerActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<DataManager> mDataMangerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Logger> mLoggerProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<RemoteConfig> mRemoteConfigProvider;

  public MainContainerActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<RemoteConfig> mRemoteConfigProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored unchanged and fails with a NullPointerException on the first get().
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mDataMangerProvider != null;
    this.mDataMangerProvider = mDataMangerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mRemoteConfigProvider != null;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  @Override
  public void injectMembers(MainContainerActivity instance) {
    // The instance is checked once here, before any provider is touched, so a null target leaves
    // every provider uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these helpers receives the provider itself, not a value, and the helper calls get()
    // on it.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    SocialNetworksActivity_MembersInjector.injectMDataManger(instance, mDataMangerProvider);
    SocialNetworksActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider);
    SocialNetworksActivity_MembersInjector.injectMLogger(instance, mLoggerProvider);
    // get() is called on each provider once per injectMembers call, so injecting the same activity
    // twice asks the providers again.
    instance.presenter = presenterProvider.get();
    instance.mRemoteConfig = mRemoteConfigProvider.get();
  }

  public static MembersInjector<MainContainerActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<RemoteConfig> mRemoteConfigProvider) {
    return new MainContainerActivity_MembersInjector(
        appPreferencesProvider,
        mDataMangerProvider,
        mNetworkUtilProvider,
        mLoggerProvider,
        presenterProvider,
        mRemoteConfigProvider);
  }

  /**
   * No null check on instance here, unlike injectMembers, so a null instance throws a
   * NullPointerException on the field assignment.
   */
  public static void injectPresenter(
      MainContainerActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMRemoteConfig(
      MainContainerActivity instance, Provider<RemoteConfig> mRemoteConfigProvider) {
    instance.mRemoteConfig = mRemoteConfigProvider.get();
  }
}
