/*
 * Fills the injected fields of CallBackFormActivity. injectMembers first sets the BaseActivity
 * preferences field through that class's injector and then puts DataManager and NetworkUtil from
 * their providers into the activity's fields. The static inject methods each set one field, for
 * callers that inject fields one at a time. Each call asks the providers again.
 */
package ua.com.obribex.obribex.ui.forms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class CallBackFormActivity_MembersInjector
    implements MembersInjector<CallBackFormActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public CallBackFormActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<CallBackFormActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new CallBackFormActivity_MembersInjector(appPreferencesProvider, mDataManagerProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(CallBackFormActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, by passing the provider itself to
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectMDataManager(
      CallBackFormActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNetworkUtil(
      CallBackFormActivity instance,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
