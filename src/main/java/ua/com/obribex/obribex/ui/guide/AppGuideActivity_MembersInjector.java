/*
 * Fills the injected fields of AppGuideActivity from two providers. The AppPrefs field declared on
 * BaseActivity is set through BaseActivity's injector, and the ConsumerPrefs field is set here.
 * Each provider is asked once per injection, so the provider's scope decides whether instances are
 * shared.
 */
package ua.com.obribex.obribex.ui.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;

public final class AppGuideActivity_MembersInjector implements MembersInjector<AppGuideActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<ConsumerPrefs> mPreferencesProvider;

  public AppGuideActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<ConsumerPrefs> mPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<AppGuideActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<ConsumerPrefs> mPreferencesProvider) {
    return new AppGuideActivity_MembersInjector(appPreferencesProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(AppGuideActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Sets only the ConsumerPrefs field and leaves the base-class field untouched.
   */
  public static void injectMPreferences(
      AppGuideActivity instance, Provider<ConsumerPrefs> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }
}
