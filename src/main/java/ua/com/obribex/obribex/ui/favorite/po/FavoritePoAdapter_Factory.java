/*
 * Supplies FavoritePoAdapter instances for injection. Each get() builds a new adapter with the
 * no-argument constructor, passes it through the members injector and returns it. The static
 * create() wraps a given injector in a factory.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavoritePoAdapter_Factory implements Factory<FavoritePoAdapter> {
  private final MembersInjector<FavoritePoAdapter> favoritePoAdapterMembersInjector;

  public FavoritePoAdapter_Factory(
      MembersInjector<FavoritePoAdapter> favoritePoAdapterMembersInjector) {
    assert favoritePoAdapterMembersInjector != null;
    this.favoritePoAdapterMembersInjector = favoritePoAdapterMembersInjector;
  }

  @Override
  public FavoritePoAdapter get() {
    return MembersInjectors.injectMembers(
        favoritePoAdapterMembersInjector, new FavoritePoAdapter());
  }

  public static Factory<FavoritePoAdapter> create(
      MembersInjector<FavoritePoAdapter> favoritePoAdapterMembersInjector) {
    return new FavoritePoAdapter_Factory(favoritePoAdapterMembersInjector);
  }
}
