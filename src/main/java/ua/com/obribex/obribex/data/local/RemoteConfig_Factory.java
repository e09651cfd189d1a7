/*
 * Dagger factory that builds a new RemoteConfig on every get() call, so each instance sets the
 * config settings again and starts its own fetch.
 */
package ua.com.obribex.obribex.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.Logger;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<Logger> loggerProvider;

  public RemoteConfig_Factory(Provider<Logger> loggerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteConfig get() {
    return new RemoteConfig(loggerProvider.get());
  }

  public static Factory<RemoteConfig> create(Provider<Logger> loggerProvider) {
    return new RemoteConfig_Factory(loggerProvider);
  }
}
