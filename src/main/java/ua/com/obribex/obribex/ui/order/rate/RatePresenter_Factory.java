/*
 * Creates a RatePresenter for each get() call by passing the provided DataManager and Logger to
 * its constructor, then runs the members injector over the new instance. The create method only
 * wraps the three dependencies.
 */
package ua.com.obribex.obribex.ui.order.rate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class RatePresenter_Factory implements Factory<RatePresenter> {
  private final MembersInjector<RatePresenter> ratePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public RatePresenter_Factory(
      MembersInjector<RatePresenter> ratePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These null checks apply only when JVM assertions are enabled.
    assert ratePresenterMembersInjector != null;
    this.ratePresenterMembersInjector = ratePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RatePresenter get() {
    // The constructor dependencies are supplied first and member injection runs on the finished
    // object, so the fields it injects are set only after construction.
    return MembersInjectors.injectMembers(
        ratePresenterMembersInjector,
        new RatePresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<RatePresenter> create(
      MembersInjector<RatePresenter> ratePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new RatePresenter_Factory(
        ratePresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
