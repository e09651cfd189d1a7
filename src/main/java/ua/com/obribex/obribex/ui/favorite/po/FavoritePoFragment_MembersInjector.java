/*
 * Fills a FavoritePoFragment's injected fields from three providers. injectMembers sets the
 * network utility, the presenter and the adapter, calling get() on each provider once per
 * injection. The static injectPresenter and injectAdapter each set a single field from the
 * provider they are given, and create builds an injector from the three providers. The fields are
 * assigned directly, so they must be visible from this package.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.NetworkUtil;

public final class FavoritePoFragment_MembersInjector
    implements MembersInjector<FavoritePoFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<FavoritePoPresenter> presenterProvider;
  private final Provider<FavoritePoAdapter> adapterProvider;

  public FavoritePoFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FavoritePoPresenter> presenterProvider,
      Provider<FavoritePoAdapter> adapterProvider) {
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FavoritePoFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<FavoritePoPresenter> presenterProvider,
      Provider<FavoritePoAdapter> adapterProvider) {
    return new FavoritePoFragment_MembersInjector(
        mNetworkUtilProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FavoritePoFragment instance) {
    // The null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      FavoritePoFragment instance, Provider<FavoritePoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      FavoritePoFragment instance, Provider<FavoritePoAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
