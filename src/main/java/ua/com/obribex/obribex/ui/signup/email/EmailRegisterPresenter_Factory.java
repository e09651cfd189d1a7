/*
 * Dagger Factory that builds EmailRegisterPresenter: get() takes a DataManager and a Logger from
 * their providers, calls the constructor, and passes the new instance through the members injector
 * before returning it. create() is a static shortcut for the constructor with the same three
 * arguments.
 */
package ua.com.obribex.obribex.ui.signup.email;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class EmailRegisterPresenter_Factory implements Factory<EmailRegisterPresenter> {
  private final MembersInjector<EmailRegisterPresenter> emailRegisterPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public EmailRegisterPresenter_Factory(
      MembersInjector<EmailRegisterPresenter> emailRegisterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert emailRegisterPresenterMembersInjector != null;
    this.emailRegisterPresenterMembersInjector = emailRegisterPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EmailRegisterPresenter get() {
    // Every call builds a fresh presenter, because nothing is cached in this factory.
    return MembersInjectors.injectMembers(
        emailRegisterPresenterMembersInjector,
        new EmailRegisterPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<EmailRegisterPresenter> create(
      MembersInjector<EmailRegisterPresenter> emailRegisterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new EmailRegisterPresenter_Factory(
        emailRegisterPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
