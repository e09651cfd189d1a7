/*
 * Fills a ConsumerFormActivity's injected fields from three providers. create and the constructor
 * only store the providers. Each injectMembers call passes the preferences provider to
 * BaseActivity_MembersInjector and reads the REST service and logger providers directly.
 */
package ua.com.obribex.obribex.ui.forms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;

public final class ConsumerFormActivity_MembersInjector
    implements MembersInjector<ConsumerFormActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<ApiRestService> mApiRestServiceProvider;

  private final Provider<Logger> mLoggerProvider;

  public ConsumerFormActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<ApiRestService> mApiRestServiceProvider,
      Provider<Logger> mLoggerProvider) {
    // These asserts check for non-null providers only when Java assertions are enabled; otherwise
    // a null provider fails later, at injection.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mApiRestServiceProvider != null;
    this.mApiRestServiceProvider = mApiRestServiceProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<ConsumerFormActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<ApiRestService> mApiRestServiceProvider,
      Provider<Logger> mLoggerProvider) {
    return new ConsumerFormActivity_MembersInjector(
        appPreferencesProvider, mApiRestServiceProvider, mLoggerProvider);
  }

  /**
   * A null instance throws NullPointerException before any field is set; the base class's
   * preference field is set first, then this class's two fields.
   */
  @Override
  public void injectMembers(ConsumerFormActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.mApiRestService = mApiRestServiceProvider.get();
    instance.mLogger = mLoggerProvider.get();
  }

  /**
   * These static helpers each set one field, for callers that inject fields one at a time.
   */
  public static void injectMApiRestService(
      ConsumerFormActivity instance, Provider<ApiRestService> mApiRestServiceProvider) {
    instance.mApiRestService = mApiRestServiceProvider.get();
  }

  public static void injectMLogger(ConsumerFormActivity instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }
}
