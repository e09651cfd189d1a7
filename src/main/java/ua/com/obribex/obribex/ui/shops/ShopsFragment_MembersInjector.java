/*
 * Fills the four injected fields of ShopsFragment from providers, including mNetworkUtil, which
 * ShopsFragment uses but does not declare. Each injectMembers call asks every provider for a
 * value, so how often instances are shared depends on how each provider is scoped. The static
 * methods set single fields the same way; none of them covers mNetworkUtil.
 */
package ua.com.obribex.obribex.ui.shops;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class ShopsFragment_MembersInjector implements MembersInjector<ShopsFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ShopsAdapter> shopsAdapterProvider;

  private final Provider<ShopsPresenter> presenterProvider;

  public ShopsFragment_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<DataManager> mDataManagerProvider, Provider<ShopsAdapter> shopsAdapterProvider,
      Provider<ShopsPresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later in injectMembers.
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert shopsAdapterProvider != null;
    this.shopsAdapterProvider = shopsAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopsFragment> create(Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<DataManager> mDataManagerProvider, Provider<ShopsAdapter> shopsAdapterProvider,
      Provider<ShopsPresenter> presenterProvider) {
    return new ShopsFragment_MembersInjector(
        mNetworkUtilProvider, mDataManagerProvider, shopsAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopsFragment instance) {
    // A null target fails at once with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.shopsAdapter = shopsAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectMDataManager(ShopsFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectShopsAdapter(ShopsFragment instance,
      Provider<ShopsAdapter> shopsAdapterProvider) {
    instance.shopsAdapter = shopsAdapterProvider.get();
  }

  public static void injectPresenter(ShopsFragment instance,
      Provider<ShopsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
