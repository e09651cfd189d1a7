/*
 * Fills the injectable fields of a PoDetailActivity from six providers. The app preferences go
 * through the BaseActivity injector, and the data manager, network utility and logger go through
 * the SocialNetworksActivity injector. The two presenter fields are assigned directly. The static
 * helpers fill one presenter field each, so other injectors can reuse them.
 */
package ua.com.obribex.obribex.ui.po.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity_MembersInjector;
import ua.com.obribex.obribex.ui.other.StatsPresenter;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class PoDetailActivity_MembersInjector implements MembersInjector<PoDetailActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<DataManager> mDataMangerProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<Logger> mLoggerProvider;
  private final Provider<PoDetailPresenter> presenterProvider;
  private final Provider<StatsPresenter> statsPresenterProvider;

  /**
   * Each assert runs only when assertions are enabled, for example with -ea. Otherwise a null
   * provider is stored here and only fails later, when injectMembers calls get() on it.
   */
  public PoDetailActivity_MembersInjector(Provider<AppPrefs> appPreferencesProvider, Provider<DataManager> mDataMangerProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<Logger> mLoggerProvider, Provider<PoDetailPresenter> presenterProvider, Provider<StatsPresenter> statsPresenterProvider) {  
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert mDataMangerProvider != null;
    this.mDataMangerProvider = mDataMangerProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert statsPresenterProvider != null;
    this.statsPresenterProvider = statsPresenterProvider;
  }

  public static MembersInjector<PoDetailActivity> create(Provider<AppPrefs> appPreferencesProvider, Provider<DataManager> mDataMangerProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<Logger> mLoggerProvider, Provider<PoDetailPresenter> presenterProvider, Provider<StatsPresenter> statsPresenterProvider) {  
      return new PoDetailActivity_MembersInjector(appPreferencesProvider, mDataMangerProvider, mNetworkUtilProvider, mLoggerProvider, presenterProvider, statsPresenterProvider);
  }

  /**
   * Fields are filled in superclass order: first the base activity's preferences, then the
   * social-network fields, then this class's presenters. Each provider's get() is called once per
   * injection, so the provider alone decides whether an instance is shared or new.
   */
  @Override
  public void injectMembers(PoDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    SocialNetworksActivity_MembersInjector.injectMDataManger(instance, mDataMangerProvider);
    SocialNetworksActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider);
    SocialNetworksActivity_MembersInjector.injectMLogger(instance, mLoggerProvider);
    instance.presenter = presenterProvider.get();
    instance.statsPresenter = statsPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails with a
   * NullPointerException on the field assignment.
   */
  public static void injectPresenter(PoDetailActivity instance, Provider<PoDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectStatsPresenter(PoDetailActivity instance, Provider<StatsPresenter> statsPresenterProvider) {
    instance.statsPresenter = statsPresenterProvider.get();
  }
}
