/*
 * Dagger Factory that builds ConsumerPrefs from a provided Context. Each get() constructs a new
 * ConsumerPrefs over the "consumer_shared_preferences" file, then runs the members injector on it
 * before returning it.
 */
package ua.com.obribex.obribex.data.local;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumerPrefs_Factory implements Factory<ConsumerPrefs> {
  private final MembersInjector<ConsumerPrefs> consumerPrefsMembersInjector;
  private final Provider<Context> contextProvider;

  public ConsumerPrefs_Factory(
      MembersInjector<ConsumerPrefs> consumerPrefsMembersInjector,
      Provider<Context> contextProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider or
    // injector fails later, inside get().
    assert consumerPrefsMembersInjector != null;
    this.consumerPrefsMembersInjector = consumerPrefsMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsumerPrefs get() {
    return MembersInjectors.injectMembers(
        consumerPrefsMembersInjector, new ConsumerPrefs(contextProvider.get()));
  }

  public static Factory<ConsumerPrefs> create(
      MembersInjector<ConsumerPrefs> consumerPrefsMembersInjector,
      Provider<Context> contextProvider) {
    return new ConsumerPrefs_Factory(consumerPrefsMembersInjector, contextProvider);
  }
}
