/*
 * Fills the injectable fields of a MapFragment from four providers: a network utility, a
 * presenter, a page adapter and a rubrics adapter. The providers are captured once through create
 * or the constructor. Each injectMembers call then asks every provider for a value and assigns it
 * straight into the fragment's fields. The static inject methods set a single field from a given
 * provider, so one dependency can be set without touching the others.
 */
package ua.com.obribex.obribex.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.ui.po.other.RubricsAdapter;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<MapPresenter> presenterProvider;

  private final Provider<MapPageAdapter> pageAdapterProvider;

  private final Provider<RubricsAdapter> rubricsAdapterProvider;

  public MapFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<MapPageAdapter> pageAdapterProvider,
      Provider<RubricsAdapter> rubricsAdapterProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at its first get.
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pageAdapterProvider != null;
    this.pageAdapterProvider = pageAdapterProvider;
    assert rubricsAdapterProvider != null;
    this.rubricsAdapterProvider = rubricsAdapterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<MapPageAdapter> pageAdapterProvider,
      Provider<RubricsAdapter> rubricsAdapterProvider) {
    return new MapFragment_MembersInjector(
        mNetworkUtilProvider, presenterProvider, pageAdapterProvider, rubricsAdapterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment is rejected before any provider is called, so no dependency is created for a
    // target that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly rather than through setters, so they must stay accessible from
    // this package.
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.presenter = presenterProvider.get();
    instance.pageAdapter = pageAdapterProvider.get();
    instance.rubricsAdapter = rubricsAdapterProvider.get();
  }

  public static void injectPresenter(MapFragment instance, Provider<MapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPageAdapter(MapFragment instance, Provider<MapPageAdapter> pageAdapterProvider) {
    instance.pageAdapter = pageAdapterProvider.get();
  }

  public static void injectRubricsAdapter(MapFragment instance, Provider<RubricsAdapter> rubricsAdapterProvider) {
    instance.rubricsAdapter = rubricsAdapterProvider.get();
  }
}
