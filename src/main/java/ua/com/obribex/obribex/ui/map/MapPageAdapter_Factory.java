/*
 * Creates a MapPageAdapter with its no-argument constructor and then runs the supplied members
 * injector on it before returning it. Each get call builds a new adapter.
 */
package ua.com.obribex.obribex.ui.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapPageAdapter_Factory implements Factory<MapPageAdapter> {
  private final MembersInjector<MapPageAdapter> mapPageAdapterMembersInjector;

  public MapPageAdapter_Factory(MembersInjector<MapPageAdapter> mapPageAdapterMembersInjector) {
    assert mapPageAdapterMembersInjector != null;
    this.mapPageAdapterMembersInjector = mapPageAdapterMembersInjector;
  }

  @Override
  public MapPageAdapter get() {
    return MembersInjectors.injectMembers(mapPageAdapterMembersInjector, new MapPageAdapter());
  }

  public static Factory<MapPageAdapter> create(MembersInjector<MapPageAdapter> mapPageAdapterMembersInjector) {
    return new MapPageAdapter_Factory(mapPageAdapterMembersInjector);
  }
}
