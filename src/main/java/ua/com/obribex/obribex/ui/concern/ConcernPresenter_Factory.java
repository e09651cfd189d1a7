/*
 * Builds ConcernPresenter instances for the injection graph. get constructs one from the current
 * DataManager and Logger providers, then runs the members injector over it before returning it.
 * The constructor asserts that each dependency is non-null, a check that only takes effect when
 * Java assertions are enabled. create is a static shortcut for the constructor.
 */
package ua.com.obribex.obribex.ui.concern;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class ConcernPresenter_Factory implements Factory<ConcernPresenter> {
  private final MembersInjector<ConcernPresenter> concernPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public ConcernPresenter_Factory(MembersInjector<ConcernPresenter> concernPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
    assert concernPresenterMembersInjector != null;
    this.concernPresenterMembersInjector = concernPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConcernPresenter get() {  
    // Every call builds a new presenter and asks both providers again, so whether DataManager or
    // Logger is shared depends on the scope of those providers.
    return MembersInjectors.injectMembers(concernPresenterMembersInjector, new ConcernPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<ConcernPresenter> create(MembersInjector<ConcernPresenter> concernPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
      return new ConcernPresenter_Factory(concernPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
