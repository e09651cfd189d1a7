/*
 * Builds a ShopsPresenter for injection: the constructor receives the data manager and logger from
 * their providers, and the members injector then fills any field-injected members. Each get call
 * creates a new presenter.
 */
package ua.com.obribex.obribex.ui.shops;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class ShopsPresenter_Factory implements Factory<ShopsPresenter> {
  private final MembersInjector<ShopsPresenter> shopsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ShopsPresenter_Factory(
      MembersInjector<ShopsPresenter> shopsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    assert shopsPresenterMembersInjector != null;
    this.shopsPresenterMembersInjector = shopsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShopsPresenter get() {
    // Members are injected only after construction, so the constructor cannot rely on
    // field-injected members.
    return MembersInjectors.injectMembers(
        shopsPresenterMembersInjector,
        new ShopsPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<ShopsPresenter> create(
      MembersInjector<ShopsPresenter> shopsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ShopsPresenter_Factory(
        shopsPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
