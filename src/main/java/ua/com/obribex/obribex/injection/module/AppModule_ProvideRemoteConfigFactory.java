/*
 * Dagger factory that builds a RemoteConfig through AppModule.provideRemoteConfig, passing a
 * Logger obtained from its provider when get() runs.
 */
package ua.com.obribex.obribex.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.utils.Logger;

public final class AppModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final AppModule module;

  /**
   * Whether RemoteConfig shares a Logger with other users depends on how the supplied provider
   * scopes the Logger it returns.
   */
  private final Provider<Logger> loggerProvider;

  public AppModule_ProvideRemoteConfigFactory(
      AppModule module, Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteConfig get() {
    return Preconditions.checkNotNull(
        module.provideRemoteConfig(loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory, same as the constructor.
   */
  public static Factory<RemoteConfig> create(
      AppModule module, Provider<Logger> loggerProvider) {
    return new AppModule_ProvideRemoteConfigFactory(module, loggerProvider);
  }
}
