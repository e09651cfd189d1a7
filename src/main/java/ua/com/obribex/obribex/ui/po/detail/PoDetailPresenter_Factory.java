/*
 * Creates PoDetailPresenter instances for dependency injection. Each get() builds the presenter
 * from the current data manager and logger. It then runs the presenter's member injector on the
 * result before returning it, so constructor-injected and field-injected dependencies are both
 * filled in.
 */
package ua.com.obribex.obribex.ui.po.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class PoDetailPresenter_Factory implements Factory<PoDetailPresenter> {
  private final MembersInjector<PoDetailPresenter> poDetailPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public PoDetailPresenter_Factory(MembersInjector<PoDetailPresenter> poDetailPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
    assert poDetailPresenterMembersInjector != null;
    this.poDetailPresenterMembersInjector = poDetailPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Builds a new presenter on every call. Sharing happens only if an outer provider caches this
   * factory's result.
   */
  @Override
  public PoDetailPresenter get() {  
    return MembersInjectors.injectMembers(
        poDetailPresenterMembersInjector, new PoDetailPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<PoDetailPresenter> create(MembersInjector<PoDetailPresenter> poDetailPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
    return new PoDetailPresenter_Factory(poDetailPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
