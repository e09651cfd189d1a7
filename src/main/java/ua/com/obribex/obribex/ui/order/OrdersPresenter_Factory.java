/*
 * Builds OrdersPresenter instances for Dagger: each get() takes a DataManager and a Logger from
 * the providers, constructs the presenter and runs the members injector on it before returning it.
 * create is the static entry point, and the constructor asserts that every dependency is non-null,
 * which only takes effect when assertions are enabled.
 */
package ua.com.obribex.obribex.ui.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final MembersInjector<OrdersPresenter> ordersPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public OrdersPresenter_Factory(
      MembersInjector<OrdersPresenter> ordersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    assert ordersPresenterMembersInjector != null;
    this.ordersPresenterMembersInjector = ordersPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A new presenter is built on every call; whether the DataManager and Logger are shared depends
   * on how their providers are scoped.
   */
  @Override
  public OrdersPresenter get() {
    return MembersInjectors.injectMembers(
        ordersPresenterMembersInjector,
        new OrdersPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<OrdersPresenter> create(
      MembersInjector<OrdersPresenter> ordersPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new OrdersPresenter_Factory(ordersPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
