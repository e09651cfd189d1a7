/*
 * Fills the activity's injected fields. injectMembers first sets the base activity's preferences
 * through the base injector, then assigns the presenter from its provider. The constructor and
 * create only store the providers, and get() is called on each injection.
 */
package ua.com.obribex.obribex.ui.signup.email;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;

public final class EmailRegisterActivity_MembersInjector
    implements MembersInjector<EmailRegisterActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<EmailRegisterPresenter> presenterProvider;

  public EmailRegisterActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider, Provider<EmailRegisterPresenter> presenterProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailRegisterActivity> create(
      Provider<AppPrefs> appPreferencesProvider, Provider<EmailRegisterPresenter> presenterProvider) {
    return new EmailRegisterActivity_MembersInjector(appPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EmailRegisterActivity instance) {
    // Fails fast on null before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base preferences untouched.
   */
  public static void injectPresenter(
      EmailRegisterActivity instance, Provider<EmailRegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
