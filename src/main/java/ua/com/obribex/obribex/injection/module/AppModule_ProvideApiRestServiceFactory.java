/*
 * Dagger factory that yields an ApiRestService by passing the Application from its provider to
 * AppModule.provideApiRestService on each get() call, with no caching of its own.
 */
package ua.com.obribex.obribex.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.ApiRestService;

public final class AppModule_ProvideApiRestServiceFactory implements Factory<ApiRestService> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideApiRestServiceFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiRestService get() {
    // A null result from the module is turned into a NullPointerException carrying this message
    // instead of being handed to callers.
    return Preconditions.checkNotNull(
        module.provideApiRestService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<ApiRestService> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideApiRestServiceFactory(module, applicationProvider);
  }
}
