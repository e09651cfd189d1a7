/*
 * Creates BalanceHistoryAdapter instances on demand. Each get() builds a new adapter with the
 * no-argument constructor and passes it through the supplied members injector before returning it.
 * Every call therefore yields its own adapter rather than a shared one.
 */
package ua.com.obribex.obribex.ui.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BalanceHistoryAdapter_Factory implements Factory<BalanceHistoryAdapter> {
  private final MembersInjector<BalanceHistoryAdapter> balanceHistoryAdapterMembersInjector;

  public BalanceHistoryAdapter_Factory(
      MembersInjector<BalanceHistoryAdapter> balanceHistoryAdapterMembersInjector) {
    assert balanceHistoryAdapterMembersInjector != null;
    this.balanceHistoryAdapterMembersInjector = balanceHistoryAdapterMembersInjector;
  }

  @Override
  public BalanceHistoryAdapter get() {
    return MembersInjectors.injectMembers(
        balanceHistoryAdapterMembersInjector, new BalanceHistoryAdapter());
  }

  public static Factory<BalanceHistoryAdapter> create(
      MembersInjector<BalanceHistoryAdapter> balanceHistoryAdapterMembersInjector) {
    return new BalanceHistoryAdapter_Factory(balanceHistoryAdapterMembersInjector);
  }
}
