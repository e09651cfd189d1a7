/*
 * Dagger factory that builds a SearchAdapter with its no-argument constructor and then runs the
 * members injector on it; create wraps a given injector in a new factory.
 */
package ua.com.obribex.obribex.ui.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
  private final MembersInjector<SearchAdapter> searchAdapterMembersInjector;

  public SearchAdapter_Factory(MembersInjector<SearchAdapter> searchAdapterMembersInjector) {
    // The assert only runs when JVM assertions are enabled.
    assert searchAdapterMembersInjector != null;
    this.searchAdapterMembersInjector = searchAdapterMembersInjector;
  }

  @Override
  public SearchAdapter get() {
    return MembersInjectors.injectMembers(searchAdapterMembersInjector, new SearchAdapter());
  }

  public static Factory<SearchAdapter> create(
      MembersInjector<SearchAdapter> searchAdapterMembersInjector) {
    return new SearchAdapter_Factory(searchAdapterMembersInjector);
  }
}
