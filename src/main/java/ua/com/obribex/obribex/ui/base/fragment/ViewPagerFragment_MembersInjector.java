/*
 * Fills the injected NetworkUtil field of a ViewPagerFragment from a provider. The constructor or
 * create stores the provider, and each injectMembers call assigns whatever the provider's get
 * returns to the given fragment.
 */
package ua.com.obribex.obribex.ui.base.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.NetworkUtil;

public final class ViewPagerFragment_MembersInjector implements MembersInjector<ViewPagerFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ViewPagerFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider) {
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<ViewPagerFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ViewPagerFragment_MembersInjector(mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(ViewPagerFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
