/*
 * Supplies OrdersAdapter instances for injection: each get() builds a new adapter and runs the
 * members injector on it before returning it, so every call yields a different adapter.
 */
package ua.com.obribex.obribex.ui.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrdersAdapter_Factory implements Factory<OrdersAdapter> {
  private final MembersInjector<OrdersAdapter> ordersAdapterMembersInjector;

  public OrdersAdapter_Factory(MembersInjector<OrdersAdapter> ordersAdapterMembersInjector) {
    assert ordersAdapterMembersInjector != null;
    this.ordersAdapterMembersInjector = ordersAdapterMembersInjector;
  }

  @Override
  public OrdersAdapter get() {
    return MembersInjectors.injectMembers(
        ordersAdapterMembersInjector, new OrdersAdapter());
  }

  public static Factory<OrdersAdapter> create(
      MembersInjector<OrdersAdapter> ordersAdapterMembersInjector) {
    return new OrdersAdapter_Factory(ordersAdapterMembersInjector);
  }
}
