/*
 * Dagger MembersInjector for SignUpActivity that fills its injectable fields from six providers.
 * The static create method only forwards to the constructor, which stores the providers.
 * injectMembers then fills the fields in a fixed order. The AppPrefs field is handed to
 * BaseActivity_MembersInjector, and the DataManager, NetworkUtil and Logger fields to
 * SocialNetworksActivity_MembersInjector. The presenter, NetworkUtil and RemoteConfig fields of
 * SignUpActivity itself are assigned directly. The static inject helpers set one field each, so
 * another injector can reuse them.
 */
package ua.com.obribex.obribex.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<DataManager> mDataMangerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Logger> mLoggerProvider;

  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<RemoteConfig> mRemoteConfigProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null is stored and fails later at the first get() call.
   */
  public SignUpActivity_MembersInjector(Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider,
      Provider<SignUpPresenter> presenterProvider,
      Provider<RemoteConfig> mRemoteConfigProvider) {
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

  public static MembersInjector<SignUpActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider,
      Provider<SignUpPresenter> presenterProvider,
      Provider<RemoteConfig> mRemoteConfigProvider) {
    return new SignUpActivity_MembersInjector(
        appPreferencesProvider,
        mDataMangerProvider,
        mNetworkUtilProvider,
        mLoggerProvider,
        presenterProvider,
        mRemoteConfigProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Fails fast with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the activity's own fields, so superclass fields are set
    // first, as a constructor would set them.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    SocialNetworksActivity_MembersInjector.injectMDataManger(instance, mDataMangerProvider);
    SocialNetworksActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider);
    SocialNetworksActivity_MembersInjector.injectMLogger(instance, mLoggerProvider);
    // Each assignment calls get() at injection time. Every field therefore holds whatever object
    // the provider returns at that moment, not a lazy reference.
    instance.presenter = presenterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mRemoteConfig = mRemoteConfigProvider.get();
  }

  /**
   * Sets only the presenter field, calling get() once, and does no null check on the instance.
   */
  public static void injectPresenter(
      SignUpActivity instance, Provider<SignUpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMNetworkUtil(
      SignUpActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectMRemoteConfig(
      SignUpActivity instance, Provider<RemoteConfig> mRemoteConfigProvider) {
    instance.mRemoteConfig = mRemoteConfigProvider.get();
  }
}
