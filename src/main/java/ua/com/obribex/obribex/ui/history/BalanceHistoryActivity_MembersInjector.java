/*
 * Fills the three injected fields of BalanceHistoryActivity: the BaseActivity AppPrefs field
 * through BaseActivity's injector, then the presenter and the adapter. Each injection calls get()
 * once on every provider, so the provider's scope decides whether two activities share a presenter
 * or adapter.
 */
package ua.com.obribex.obribex.ui.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;

public final class BalanceHistoryActivity_MembersInjector implements MembersInjector<BalanceHistoryActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<BalanceHistoryPresenter> presenterProvider;
  private final Provider<BalanceHistoryAdapter> adapterProvider;

  public BalanceHistoryActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<BalanceHistoryPresenter> presenterProvider,
      Provider<BalanceHistoryAdapter> adapterProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BalanceHistoryActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<BalanceHistoryPresenter> presenterProvider,
      Provider<BalanceHistoryAdapter> adapterProvider) {
    return new BalanceHistoryActivity_MembersInjector(
        appPreferencesProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BalanceHistoryActivity instance) {
    // A null activity fails fast before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, then this class's two fields.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Each single-field injector below sets one field and skips the base-class field and the other
   * field.
   */
  public static void injectPresenter(
      BalanceHistoryActivity instance, Provider<BalanceHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      BalanceHistoryActivity instance, Provider<BalanceHistoryAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
