/*
 * Fills RateFragment's injected fields presenter and mNetworkUtil from two providers.
 * injectMembers takes a fresh get() from each provider on every call and rejects a null fragment.
 * The static helpers set one field each.
 */
package ua.com.obribex.obribex.ui.order.rate;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.NetworkUtil;

public final class RateFragment_MembersInjector implements MembersInjector<RateFragment> {
  private final Provider<RatePresenter> presenterProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public RateFragment_MembersInjector(
      Provider<RatePresenter> presenterProvider, Provider<NetworkUtil> mNetworkUtilProvider) {
    // These checks reject null providers only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<RateFragment> create(
      Provider<RatePresenter> presenterProvider, Provider<NetworkUtil> mNetworkUtilProvider) {
    return new RateFragment_MembersInjector(presenterProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(RateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() returns whatever instance the provider's scope yields, new or shared.
    instance.presenter = presenterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectPresenter(
      RateFragment instance, Provider<RatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMNetworkUtil(
      RateFragment instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
