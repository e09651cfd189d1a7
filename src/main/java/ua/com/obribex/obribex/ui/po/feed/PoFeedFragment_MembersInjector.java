/*
 * Sets five dependency fields on a PoFeedFragment from stored providers. The constructor or the
 * static create method captures one provider per field. injectMembers then writes every field by
 * calling get() on each provider, so the values come from the providers on each injection and are
 * not cached here. The static inject methods each write one field from a provider the caller
 * supplies, for presenter, alarmUtil, adapter and rubricsAdapter.
 */
package ua.com.obribex.obribex.ui.po.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter;
import ua.com.obribex.obribex.ui.po.other.RubricsAdapter;
import ua.com.obribex.obribex.utils.AlarmUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class PoFeedFragment_MembersInjector
    implements MembersInjector<PoFeedFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PoFeedPresenter> presenterProvider;

  private final Provider<AlarmUtil> alarmUtilProvider;

  private final Provider<PromoObjectAdapter> adapterProvider;

  private final Provider<RubricsAdapter> rubricsAdapterProvider;

  public PoFeedFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PoFeedPresenter> presenterProvider,
      Provider<AlarmUtil> alarmUtilProvider,
      Provider<PromoObjectAdapter> adapterProvider,
      Provider<RubricsAdapter> rubricsAdapterProvider) {  
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException when get() is called.
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmUtilProvider != null;
    this.alarmUtilProvider = alarmUtilProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert rubricsAdapterProvider != null;
    this.rubricsAdapterProvider = rubricsAdapterProvider;
  }

  public static MembersInjector<PoFeedFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<PoFeedPresenter> presenterProvider,
      Provider<AlarmUtil> alarmUtilProvider,
      Provider<PromoObjectAdapter> adapterProvider,
      Provider<RubricsAdapter> rubricsAdapterProvider) {  
      return new PoFeedFragment_MembersInjector(
          mNetworkUtilProvider,
          presenterProvider,
          alarmUtilProvider,
          adapterProvider,
          rubricsAdapterProvider);
  }

  @Override
  public void injectMembers(PoFeedFragment instance) {
    // Rejecting null first means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order. If a provider throws, the fields assigned before it keep
    // their new values and the rest keep their old ones.
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.presenter = presenterProvider.get();
    instance.alarmUtil = alarmUtilProvider.get();
    instance.adapter = adapterProvider.get();
    instance.rubricsAdapter = rubricsAdapterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null. A null target therefore
   * fails on the field write, after the provider has already been called.
   */
  public static void injectPresenter(PoFeedFragment instance, Provider<PoFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAlarmUtil(PoFeedFragment instance, Provider<AlarmUtil> alarmUtilProvider) {
    instance.alarmUtil = alarmUtilProvider.get();
  }

  public static void injectAdapter(PoFeedFragment instance, Provider<PromoObjectAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectRubricsAdapter(PoFeedFragment instance, Provider<RubricsAdapter> rubricsAdapterProvider) {
    instance.rubricsAdapter = rubricsAdapterProvider.get();
  }
}
