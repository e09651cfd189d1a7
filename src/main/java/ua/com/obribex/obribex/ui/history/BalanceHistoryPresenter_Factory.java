/*
 * Builds a BalanceHistoryPresenter on each get() call. It takes a DataManager and a Logger from
 * their providers, passes them to the presenter's constructor, then runs the members injector on
 * the new instance before returning it. The static create method just wraps the constructor.
 */
package ua.com.obribex.obribex.ui.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class BalanceHistoryPresenter_Factory implements Factory<BalanceHistoryPresenter> {
  private final MembersInjector<BalanceHistoryPresenter> balanceHistoryPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public BalanceHistoryPresenter_Factory(
      MembersInjector<BalanceHistoryPresenter> balanceHistoryPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
    // These checks reject null dependencies only when JVM assertions are enabled; otherwise a null
    // is stored and only fails later inside get().
    assert balanceHistoryPresenterMembersInjector != null;
    this.balanceHistoryPresenterMembersInjector = balanceHistoryPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BalanceHistoryPresenter get() {  
    // Constructor arguments are supplied first and member injection runs afterwards, so injected
    // fields are set only after the constructor has finished. Every call builds a new presenter.
    return MembersInjectors.injectMembers(balanceHistoryPresenterMembersInjector, new BalanceHistoryPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<BalanceHistoryPresenter> create(MembersInjector<BalanceHistoryPresenter> balanceHistoryPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
    return new BalanceHistoryPresenter_Factory(balanceHistoryPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
