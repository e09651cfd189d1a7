/*
 * Dagger factory for ProfilePresenter. Each get() call takes a DataManager and a Logger from their
 * providers, passes them to the constructor, and then runs the members injector on the new
 * presenter, so every call returns a separate instance. The static create method only wraps the
 * three given objects.
 */
package ua.com.obribex.obribex.ui.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

@SuppressWarnings("all")
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector, 
      Provider<DataManager> dataManagerProvider, 
      Provider<Logger> loggerProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails in get().
    assert profilePresenterMembersInjector != null;
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProfilePresenter get() {  
    // Constructor arguments are supplied first; any field or method injection happens afterwards
    // on the fully constructed presenter.
    return MembersInjectors.injectMembers(profilePresenterMembersInjector, new ProfilePresenter(dataManagerProvider.get(),
            loggerProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector, 
      Provider<DataManager> dataManagerProvider, 
      Provider<Logger> loggerProvider) {  
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
