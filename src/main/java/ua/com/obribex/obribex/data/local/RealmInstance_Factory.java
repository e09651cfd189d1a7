/*
 * Dagger factory that builds a fresh RealmInstance on every get() call, taking the Context from
 * its provider; nothing is cached, so each call opens the Realm again.
 */
package ua.com.obribex.obribex.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmInstance_Factory implements Factory<RealmInstance> {
  private final Provider<Context> contextProvider;

  public RealmInstance_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmInstance get() {
    return new RealmInstance(contextProvider.get());
  }

  public static Factory<RealmInstance> create(Provider<Context> contextProvider) {
    return new RealmInstance_Factory(contextProvider);
  }
}
