/*
 * Dagger Factory that builds a SignUpPresenter through its constructor and then runs the
 * presenter's members injector on the new object.
 */
package ua.com.obribex.obribex.ui.signup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    assert signUpPresenterMembersInjector != null;
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call builds a new SignUpPresenter from fresh get() results for DataManager and Logger.
   * MembersInjectors.injectMembers then fills any injectable fields before returning the instance,
   * so constructor arguments are in place before field injection.
   */
  @Override
  public SignUpPresenter get() {
    return MembersInjectors.injectMembers(
        signUpPresenterMembersInjector,
        new SignUpPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  /**
   * Static entry point that only forwards the three arguments to the constructor.
   */
  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new SignUpPresenter_Factory(
        signUpPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
