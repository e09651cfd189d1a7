/*
 * Dagger MembersInjector for ConfirmEmailActivity. The AppPrefs field is filled through
 * BaseActivity_MembersInjector first, and then the presenter field is assigned from its provider.
 * The static injectPresenter sets only the presenter, so another injector can reuse it.
 */
package ua.com.obribex.obribex.ui.signup.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;

public final class ConfirmEmailActivity_MembersInjector
    implements MembersInjector<ConfirmEmailActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<ConfirmEmailPresenter> presenterProvider;

  public ConfirmEmailActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider, Provider<ConfirmEmailPresenter> presenterProvider) {
    // These null checks apply only when assertions are enabled.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmEmailActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<ConfirmEmailPresenter> presenterProvider) {
    return new ConfirmEmailActivity_MembersInjector(appPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailActivity instance) {
    // A null instance throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ConfirmEmailActivity instance, Provider<ConfirmEmailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
