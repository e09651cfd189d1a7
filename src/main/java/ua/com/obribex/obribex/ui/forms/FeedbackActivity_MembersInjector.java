/*
 * Fills the injected fields of a FeedbackActivity from four providers. The AppPrefs provider is
 * handed to BaseActivity_MembersInjector for the superclass field, and the DataManager,
 * NetworkUtil and Logger providers supply the activity's own fields. create builds an injector
 * over the providers, injectMembers sets all four fields on one instance, and each static inject
 * method sets a single field.
 */
package ua.com.obribex.obribex.ui.forms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<Logger> mLoggerProvider;

  public FeedbackActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider) {
    // These asserts reject a null provider only when assertions are enabled at runtime; otherwise
    // the null is stored and fails later at get().
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider) {
    return new FeedbackActivity_MembersInjector(
        appPreferencesProvider,
        mDataManagerProvider,
        mNetworkUtilProvider,
        mLoggerProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, then the activity's own fields. Each get() asks its
    // provider anew, so whether instances are shared depends on the provider.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mLogger = mLoggerProvider.get();
  }

  /**
   * Sets just this one field and leaves the others untouched.
   */
  public static void injectMDataManager(
      FeedbackActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNetworkUtil(
      FeedbackActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectMLogger(
      FeedbackActivity instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }
}
