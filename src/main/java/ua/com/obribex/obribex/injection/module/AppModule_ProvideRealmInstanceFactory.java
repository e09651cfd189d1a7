/*
 * Dagger factory that builds a RealmInstance through AppModule.provideRealmInstance, reading the
 * Application from its provider each time get() is called.
 */
package ua.com.obribex.obribex.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.RealmInstance;

public final class AppModule_ProvideRealmInstanceFactory implements Factory<RealmInstance> {
  private final AppModule module;

  /**
   * Read lazily in get(), not in the constructor, so the Application is resolved only when a
   * RealmInstance is requested.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideRealmInstanceFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealmInstance get() {
    // No caching here: two get() calls give two RealmInstance objects.
    return Preconditions.checkNotNull(
        module.provideRealmInstance(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmInstance> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideRealmInstanceFactory(module, applicationProvider);
  }
}
