/*
 * Dagger factory that returns a new NetworkUtil from AppModule.provideNetworkUtil on every get()
 * call, needing no providers, only the module instance.
 */
package ua.com.obribex.obribex.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.com.obribex.obribex.utils.NetworkUtil;

public final class AppModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  public AppModule_ProvideNetworkUtilFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkUtil get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideNetworkUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkUtil> create(AppModule module) {
    return new AppModule_ProvideNetworkUtilFactory(module);
  }
}
