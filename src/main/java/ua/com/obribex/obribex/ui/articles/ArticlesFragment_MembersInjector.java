/*
 * Sets an ArticlesFragment's NetworkUtil, ArticlesPresenter and ArticlesAdapter fields from three
 * Providers. injectMembers takes one value from each provider per call. It must run before the
 * fragment uses those fields, which ArticlesFragment arranges by injecting in onCreate. The static
 * helpers cover only presenter and adapter, so mNetworkUtil is set only through injectMembers.
 */
package ua.com.obribex.obribex.ui.articles;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.NetworkUtil;

public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ArticlesPresenter> presenterProvider;

  private final Provider<ArticlesAdapter> adapterProvider;

  public ArticlesFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ArticlesPresenter> presenterProvider,
      Provider<ArticlesAdapter> adapterProvider) {
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ArticlesPresenter> presenterProvider,
      Provider<ArticlesAdapter> adapterProvider) {
    return new ArticlesFragment_MembersInjector(
        mNetworkUtilProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    // A null fragment fails at once with a named NullPointerException rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null.
   */
  public static void injectPresenter(
      ArticlesFragment instance, Provider<ArticlesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ArticlesFragment instance, Provider<ArticlesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
