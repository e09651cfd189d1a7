/*
 * Injects an EmailSignUpActivity: injectMembers rejects a null instance, sets the inherited
 * app-preferences field through BaseActivity_MembersInjector, then takes a presenter from its
 * provider. The static injectPresenter sets only the presenter field.
 */
package ua.com.obribex.obribex.ui.signup.email;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;

/**
 * Fills in the injected fields of EmailSignUpActivity from the given providers.
 */
public final class EmailSignUpActivity_MembersInjector
    implements MembersInjector<EmailSignUpActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<EmailSignUpPresenter> presenterProvider;

  public EmailSignUpActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider, Provider<EmailSignUpPresenter> presenterProvider) {
    // These assertions run only with assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailSignUpActivity> create(
      Provider<AppPrefs> appPreferencesProvider, Provider<EmailSignUpPresenter> presenterProvider) {
    return new EmailSignUpActivity_MembersInjector(appPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EmailSignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    // get() is called once per injection, so the activity holds whatever presenter the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EmailSignUpActivity instance, Provider<EmailSignUpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
