/*
 * Creates ShopPresenter objects on demand: get() asks the DataManager and Logger providers for
 * instances, passes them to the constructor, then hands the new presenter to the members injector
 * so field-injected dependencies are set before it is returned.
 */
package ua.com.obribex.obribex.ui.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final MembersInjector<ShopPresenter> shopPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public ShopPresenter_Factory(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // Java asserts run only with assertions enabled, so a null provider otherwise goes undetected
    // until get() calls it.
    assert shopPresenterMembersInjector != null;
    this.shopPresenterMembersInjector = shopPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShopPresenter get() {
    return MembersInjectors.injectMembers(
        shopPresenterMembersInjector,
        new ShopPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned under the Factory interface.
   */
  public static Factory<ShopPresenter> create(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ShopPresenter_Factory(
        shopPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
