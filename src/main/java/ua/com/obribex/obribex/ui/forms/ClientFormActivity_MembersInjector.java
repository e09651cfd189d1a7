/*
 * Fills the injected fields of ClientFormActivity from Dagger providers. injectMembers rejects
 * null, passes the AppPrefs provider to BaseActivity's injector, and then takes one value from
 * each remaining provider and assigns it to the matching field. The static inject methods each set
 * a single field in the same way. The constructor's null checks run only when Java assertions are
 * enabled.
 */
package ua.com.obribex.obribex.ui.forms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class ClientFormActivity_MembersInjector implements MembersInjector<ClientFormActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<Logger> mLoggerProvider;

  /**
   * Each provider is stored as given; values are fetched only when injection runs, not at
   * construction.
   */
  public ClientFormActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<ClientFormActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider) {
    return new ClientFormActivity_MembersInjector(
        appPreferencesProvider, mDataManagerProvider, mNetworkUtilProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(ClientFormActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set first, through its own injector, before this class's fields.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    // Each get call asks the provider anew, so whether instances are shared depends on the
    // provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mLogger = mLoggerProvider.get();
  }

  /**
   * Sets only mDataManager, with no null check on instance, unlike injectMembers.
   */
  public static void injectMDataManager(
      ClientFormActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNetworkUtil(
      ClientFormActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectMLogger(
      ClientFormActivity instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }
}
