/*
 * Builds MainPresenter instances for injection. get() takes a DataManager and a Logger from their
 * providers and passes them to the constructor. It then runs the new object through the members
 * injector before returning it, so each call yields a separate, fully injected presenter. create
 * only wraps the constructor.
 */
package ua.com.obribex.obribex.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor arguments are resolved first; member injection then runs on the finished object,
    // so it can set fields the constructor does not.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
