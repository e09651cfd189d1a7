/*
 * Builds FavoritePoPresenter instances for dependency injection. get() takes a DataManager and a
 * Logger from their providers, passes them to the presenter's constructor, and then runs the
 * members injector on the new object before returning it. The class stores providers rather than
 * values, so each get() call asks them again. create() is a static shortcut to the constructor.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class FavoritePoPresenter_Factory implements Factory<FavoritePoPresenter> {
  private final MembersInjector<FavoritePoPresenter> favoritePoPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public FavoritePoPresenter_Factory(
      MembersInjector<FavoritePoPresenter> favoritePoPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider shows up
    // later, as a NullPointerException inside get().
    assert favoritePoPresenterMembersInjector != null;
    this.favoritePoPresenterMembersInjector = favoritePoPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FavoritePoPresenter get() {
    // Constructor injection happens first and field injection second, so the presenter's injected
    // fields are not yet set inside its constructor.
    return MembersInjectors.injectMembers(favoritePoPresenterMembersInjector, new FavoritePoPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<FavoritePoPresenter> create(
      MembersInjector<FavoritePoPresenter> favoritePoPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {
    return new FavoritePoPresenter_Factory(favoritePoPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
