/*
 * Fills the injectable fields of ArticleDetailActivity from six providers. Inherited fields are
 * set first through the base-class injectors: app preferences, then the data manager, network
 * helper and logger. After that come this class's own presenter, adapter and network helper. The
 * static inject methods set one field each, so other injectors can reuse them.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity_MembersInjector;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<DataManager> mDataMangerProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Logger> mLoggerProvider;

  private final Provider<ArticleDetailPresenter> presenterProvider;

  private final Provider<ArticleDetailAdapter> adapterProvider;

  /**
   * Assertion null checks here only run with assertions enabled; otherwise a null provider fails
   * later in injectMembers.
   */
  public ArticleDetailActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider,
      Provider<ArticleDetailPresenter> presenterProvider,
      Provider<ArticleDetailAdapter> adapterProvider) {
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
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that just forwards to the constructor, with the providers in the same order.
   */
  public static MembersInjector<ArticleDetailActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<DataManager> mDataMangerProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Logger> mLoggerProvider,
      Provider<ArticleDetailPresenter> presenterProvider,
      Provider<ArticleDetailAdapter> adapterProvider) {
    return new ArticleDetailActivity_MembersInjector(
        appPreferencesProvider,
        mDataMangerProvider,
        mNetworkUtilProvider,
        mLoggerProvider,
        presenterProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    // A null activity fails fast with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set from the top of the class chain down, each through the injector of the class
    // that declares it.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    SocialNetworksActivity_MembersInjector.injectMDataManger(instance, mDataMangerProvider);
    SocialNetworksActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider);
    SocialNetworksActivity_MembersInjector.injectMLogger(instance, mLoggerProvider);
    // Each get() call here supplies the value for one field at injection time; later changes to a
    // provider do not reach the activity.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    // The network-helper provider feeds both the inherited field and this class's own
    // mNetworkUtil, with a separate get() call for each.
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  /**
   * Sets only the presenter, leaving every other field as it was.
   */
  public static void injectPresenter(
      ArticleDetailActivity instance, Provider<ArticleDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the adapter, for reuse by other injectors.
   */
  public static void injectAdapter(
      ArticleDetailActivity instance, Provider<ArticleDetailAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only this class's own mNetworkUtil, not the inherited one.
   */
  public static void injectMNetworkUtil(
      ArticleDetailActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
