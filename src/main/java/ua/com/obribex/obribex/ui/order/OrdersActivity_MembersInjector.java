/*
 * Fills the injected fields of OrdersActivity from Dagger providers. The app preferences field is
 * set through the base activity's injector, then presenter, adapter and mNetworkUtil are set in
 * that order. The static methods set one field at a time.
 */
package ua.com.obribex.obribex.ui.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<OrdersPresenter> presenterProvider;
  private final Provider<OrdersAdapter> adapterProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public OrdersActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<OrdersPresenter> presenterProvider,
      Provider<OrdersAdapter> adapterProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and throws NullPointerException once injectMembers calls it.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<OrdersPresenter> presenterProvider,
      Provider<OrdersAdapter> adapterProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new OrdersActivity_MembersInjector(
        appPreferencesProvider, presenterProvider, adapterProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // A null activity is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, then this class's own three. Each provider's get() runs once per
    // injection, so the providers decide whether instances are shared.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  /**
   * Setters for injecting a single field; each calls get() on the given provider and assigns the
   * result.
   */
  public static void injectPresenter(
      OrdersActivity instance, Provider<OrdersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      OrdersActivity instance, Provider<OrdersAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMNetworkUtil(
      OrdersActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
