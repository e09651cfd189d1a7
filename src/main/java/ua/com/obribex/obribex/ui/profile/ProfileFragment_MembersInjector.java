/*
 * Fills ProfileFragment's injected fields from Dagger providers. injectMembers throws
 * NullPointerException for a null fragment, then sets mNetworkUtil and presenter with one get()
 * call on each provider. The static injectPresenter sets only the presenter and does no null
 * check.
 */
package ua.com.obribex.obribex.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.NetworkUtil;

@SuppressWarnings("all")
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<ProfilePresenter> presenterProvider) {  
    // These asserts only take effect when Java assertions are enabled; otherwise a null provider
    // is kept and fails at the first injection.
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<ProfilePresenter> presenterProvider) {  
    return new ProfileFragment_MembersInjector(mNetworkUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
