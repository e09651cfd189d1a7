/*
 * Fills ShopFragment's injectable fields: injectMembers sets both presenter and mNetworkUtil from
 * their providers, while each of the two static helpers sets just one field. Fields are written
 * directly, so they must be visible from this package and hold values only after injection runs.
 */
package ua.com.obribex.obribex.ui.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.NetworkUtil;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> presenterProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ShopFragment_MembersInjector(
      Provider<ShopPresenter> presenterProvider, Provider<NetworkUtil> mNetworkUtilProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<ShopPresenter> presenterProvider, Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ShopFragment_MembersInjector(presenterProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Fails fast with a clear message on null; the static helpers have no such check and would
    // throw a plain NullPointerException on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectPresenter(
      ShopFragment instance, Provider<ShopPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMNetworkUtil(
      ShopFragment instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
