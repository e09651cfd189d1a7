/*
 * Dagger factory that returns a new Logger from AppModule.provideLoggerUtils on every get() call;
 * it depends on nothing but the module.
 */
package ua.com.obribex.obribex.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.com.obribex.obribex.utils.Logger;

public final class AppModule_ProvideLoggerUtilsFactory implements Factory<Logger> {
  private final AppModule module;

  public AppModule_ProvideLoggerUtilsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Logger get() {
    return Preconditions.checkNotNull(
        module.provideLoggerUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the module must be non-null or get() fails.
   */
  public static Factory<Logger> create(AppModule module) {
    return new AppModule_ProvideLoggerUtilsFactory(module);
  }
}
