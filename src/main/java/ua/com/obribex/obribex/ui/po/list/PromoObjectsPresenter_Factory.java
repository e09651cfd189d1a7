/*
 * Builds a PromoObjectsPresenter for injection. Each get call constructs a new presenter from the
 * current DataManager and Logger providers, then passes it through the members injector. The
 * constructor asserts that all three dependencies are non-null.
 */
package ua.com.obribex.obribex.ui.po.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class PromoObjectsPresenter_Factory implements Factory<PromoObjectsPresenter> {
  private final MembersInjector<PromoObjectsPresenter> promoObjectsPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public PromoObjectsPresenter_Factory(MembersInjector<PromoObjectsPresenter> promoObjectsPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
      assert promoObjectsPresenterMembersInjector != null;
    this.promoObjectsPresenterMembersInjector = promoObjectsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PromoObjectsPresenter get() {  
    // Constructor dependencies are resolved first, and members injection then runs on the finished
    // object, so any injected fields are set after the constructor has run.
    return MembersInjectors.injectMembers(promoObjectsPresenterMembersInjector, new PromoObjectsPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<PromoObjectsPresenter> create(MembersInjector<PromoObjectsPresenter> promoObjectsPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<Logger> loggerProvider) {  
      return new PromoObjectsPresenter_Factory(promoObjectsPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
