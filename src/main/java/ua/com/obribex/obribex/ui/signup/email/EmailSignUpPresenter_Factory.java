/*
 * Builds EmailSignUpPresenter instances for Dagger. get() constructs the presenter from a
 * DataManager and a Logger taken from the two providers, then passes it through the members
 * injector and returns the result. create is a static shortcut for the constructor.
 */
package ua.com.obribex.obribex.ui.signup.email;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

/**
 * Every get() builds a new presenter and pulls fresh values from both providers.
 */
public final class EmailSignUpPresenter_Factory implements Factory<EmailSignUpPresenter> {
  /**
   * Applied after construction, so any field injection works on a fully built presenter.
   */
  private final MembersInjector<EmailSignUpPresenter> emailSignUpPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public EmailSignUpPresenter_Factory(
      MembersInjector<EmailSignUpPresenter> emailSignUpPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These checks run only with assertions enabled; otherwise a null argument is stored and fails
    // at the first get().
    assert emailSignUpPresenterMembersInjector != null;
    this.emailSignUpPresenterMembersInjector = emailSignUpPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EmailSignUpPresenter get() {
    // The constructor arguments are fetched in the order they are written, data manager first and
    // then logger, with one get() each per call.
    return MembersInjectors.injectMembers(
        emailSignUpPresenterMembersInjector,
        new EmailSignUpPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<EmailSignUpPresenter> create(
      MembersInjector<EmailSignUpPresenter> emailSignUpPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new EmailSignUpPresenter_Factory(
        emailSignUpPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
