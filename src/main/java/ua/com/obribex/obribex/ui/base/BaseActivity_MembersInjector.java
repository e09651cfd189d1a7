/*
 * Fills BaseActivity's appPreferences field from a Provider of AppPrefs. The provider is given at
 * construction or through create, and it is asked for a value on each injection.
 */
package ua.com.obribex.obribex.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;

@SuppressWarnings("ALL")
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  public BaseActivity_MembersInjector(Provider<AppPrefs> appPreferencesProvider) {  
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppPrefs> appPreferencesProvider) {  
      return new BaseActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // A null activity is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
  }

  /**
   * Same assignment without an injector instance and with no null check.
   */
  public static void injectAppPreferences(BaseActivity instance, Provider<AppPrefs> appPreferencesProvider) {  
    instance.appPreferences = appPreferencesProvider.get();
  }
}
