/*
 * Factory that builds a new AlarmUtil on every get() call, pulling the context and RemoteConfig
 * from their providers at that moment. The asserts check for null providers only when assertions
 * are enabled. The static create method just wraps the constructor.
 */
package ua.com.obribex.obribex.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.RemoteConfig;

public final class AlarmUtil_Factory implements Factory<AlarmUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AlarmUtil_Factory(
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AlarmUtil get() {
    return new AlarmUtil(contextProvider.get(), remoteConfigProvider.get());
  }

  public static Factory<AlarmUtil> create(
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new AlarmUtil_Factory(contextProvider, remoteConfigProvider);
  }
}
