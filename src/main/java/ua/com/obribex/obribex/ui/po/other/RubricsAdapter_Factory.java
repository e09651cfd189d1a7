/*
 * Dagger factory that builds a RubricsAdapter with its no-argument constructor and then runs the
 * members injector on it. Each get() call therefore yields a new adapter, with position 0
 * preselected.
 */
package ua.com.obribex.obribex.ui.po.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class RubricsAdapter_Factory implements Factory<RubricsAdapter> {
  private final MembersInjector<RubricsAdapter> rubricsAdapterMembersInjector;

  public RubricsAdapter_Factory(MembersInjector<RubricsAdapter> rubricsAdapterMembersInjector) {  
    // The assert only fires when Java assertions are enabled; otherwise a null injector is stored.
    assert rubricsAdapterMembersInjector != null;
    this.rubricsAdapterMembersInjector = rubricsAdapterMembersInjector;
  }

  @Override
  public RubricsAdapter get() {  
    return MembersInjectors.injectMembers(rubricsAdapterMembersInjector, new RubricsAdapter());
  }

  public static Factory<RubricsAdapter> create(MembersInjector<RubricsAdapter> rubricsAdapterMembersInjector) {  
    return new RubricsAdapter_Factory(rubricsAdapterMembersInjector);
  }
}
