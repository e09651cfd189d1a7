/*
 * A Dagger factory for ShopsAdapter: each get() calls the no-argument constructor and then runs
 * the members injector on that new instance.
 */
package ua.com.obribex.obribex.ui.shops;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShopsAdapter_Factory implements Factory<ShopsAdapter> {
    private final MembersInjector<ShopsAdapter> shopsAdapterMembersInjector;

    public ShopsAdapter_Factory(MembersInjector<ShopsAdapter> shopsAdapterMembersInjector) {
        // The injector is required; when assertions are enabled, a null one fails here.
        assert shopsAdapterMembersInjector != null;
        this.shopsAdapterMembersInjector = shopsAdapterMembersInjector;
    }

    @Override
    public ShopsAdapter get() {
        return MembersInjectors.injectMembers(shopsAdapterMembersInjector, new ShopsAdapter());
    }

    public static Factory<ShopsAdapter> create(MembersInjector<ShopsAdapter> shopsAdapterMembersInjector) {
        return new ShopsAdapter_Factory(shopsAdapterMembersInjector);
    }
}
