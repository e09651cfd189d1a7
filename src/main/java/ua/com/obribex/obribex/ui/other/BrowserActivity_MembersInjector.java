package ua.com.obribex.obribex.ui.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;

/**
 * Fills in the injected fields of BrowserActivity: the base class preferences, then the stats
 * presenter.
 */
public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<StatsPresenter> statsPresenterProvider;

  public BrowserActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider, Provider<StatsPresenter> statsPresenterProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert statsPresenterProvider != null;
    this.statsPresenterProvider = statsPresenterProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<AppPrefs> appPreferencesProvider, Provider<StatsPresenter> statsPresenterProvider) {
    return new BrowserActivity_MembersInjector(appPreferencesProvider, statsPresenterProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.statsPresenter = statsPresenterProvider.get();
  }

  public static void injectStatsPresenter(
      BrowserActivity instance, Provider<StatsPresenter> statsPresenterProvider) {
    instance.statsPresenter = statsPresenterProvider.get();
  }
}
