/*
 * Dagger Factory that builds AppPrefs from a provided Context. Each get() constructs a new
 * instance with the Context from the provider, then lets the members injector fill any injected
 * members before returning it.
 */
package ua.com.obribex.obribex.data.local;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppPrefs_Factory implements Factory<AppPrefs> {
  private final MembersInjector<AppPrefs> appPrefsMembersInjector;
  private final Provider<Context> contextProvider;

  public AppPrefs_Factory(
      MembersInjector<AppPrefs> appPrefsMembersInjector, Provider<Context> contextProvider) {
    assert appPrefsMembersInjector != null;
    this.appPrefsMembersInjector = appPrefsMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    // Each call makes a fresh AppPrefs, and that constructor also reseeds AppPrefs' static
    // last-language field from the stored "pref_lang" value.
    return MembersInjectors.injectMembers(
        appPrefsMembersInjector, new AppPrefs(contextProvider.get()));
  }

  public static Factory<AppPrefs> create(
      MembersInjector<AppPrefs> appPrefsMembersInjector, Provider<Context> contextProvider) {
    return new AppPrefs_Factory(appPrefsMembersInjector, contextProvider);
  }
}
