/*
 * Dagger factory for ConfirmEmailPresenter. Each get() call takes a fresh DataManager and Logger
 * from the providers, builds a new presenter with them and then runs the members injector on it.
 * The static create method is the usual way to obtain the factory.
 */
package ua.com.obribex.obribex.ui.signup.confirm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class ConfirmEmailPresenter_Factory implements Factory<ConfirmEmailPresenter> {
  private final MembersInjector<ConfirmEmailPresenter> confirmEmailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ConfirmEmailPresenter_Factory(
      MembersInjector<ConfirmEmailPresenter> confirmEmailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a null provider
    // would fail later, inside get().
    assert confirmEmailPresenterMembersInjector != null;
    this.confirmEmailPresenterMembersInjector = confirmEmailPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConfirmEmailPresenter get() {
    // Each call returns a new presenter. Members injection happens after construction, so it
    // cannot affect what the constructor sees.
    return MembersInjectors.injectMembers(
        confirmEmailPresenterMembersInjector,
        new ConfirmEmailPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<ConfirmEmailPresenter> create(
      MembersInjector<ConfirmEmailPresenter> confirmEmailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ConfirmEmailPresenter_Factory(confirmEmailPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
