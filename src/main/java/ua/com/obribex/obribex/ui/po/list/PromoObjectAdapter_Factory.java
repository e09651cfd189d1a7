/*
 * Dagger factory for PromoObjectAdapter. get() builds the adapter from a ConsumerPrefs taken from
 * the provider, then runs the members injector on the new instance before returning it. create()
 * is the static entry point that wraps both dependencies into a factory.
 */
package ua.com.obribex.obribex.ui.po.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.ConsumerPrefs;

public final class PromoObjectAdapter_Factory implements Factory<PromoObjectAdapter> {
  private final MembersInjector<PromoObjectAdapter> promoObjectAdapterMembersInjector;

  private final Provider<ConsumerPrefs> preferencesProvider;

  public PromoObjectAdapter_Factory(
      MembersInjector<PromoObjectAdapter> promoObjectAdapterMembersInjector,
      Provider<ConsumerPrefs> preferencesProvider) {
    assert promoObjectAdapterMembersInjector != null;
    this.promoObjectAdapterMembersInjector = promoObjectAdapterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PromoObjectAdapter get() {
    // A new adapter is built on every call, each with its own preferences lookup.
    return MembersInjectors.injectMembers(
        promoObjectAdapterMembersInjector, new PromoObjectAdapter(preferencesProvider.get()));
  }

  public static Factory<PromoObjectAdapter> create(
      MembersInjector<PromoObjectAdapter> promoObjectAdapterMembersInjector,
      Provider<ConsumerPrefs> preferencesProvider) {
    return new PromoObjectAdapter_Factory(promoObjectAdapterMembersInjector, preferencesProvider);
  }
}
