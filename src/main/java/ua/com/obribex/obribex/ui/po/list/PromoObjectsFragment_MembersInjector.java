/*
 * Fills the four injected fields of PromoObjectsFragment from providers; the app component's
 * inject call in onViewCreated relies on this. Each provider is asserted non-null at construction,
 * and injectMembers calls get on every provider at each injection, so whether instances are shared
 * depends on the scope of each provider. The static inject methods each set one field from the
 * provider they are given.
 */
package ua.com.obribex.obribex.ui.po.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class PromoObjectsFragment_MembersInjector implements MembersInjector<PromoObjectsFragment> {
  private final Provider<PromoObjectsPresenter> presenterProvider;
  private final Provider<PromoObjectAdapter> adapterProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<ConsumerPrefs> mPreferencesProvider;

  /**
   * These asserts only run when JVM assertions are enabled; otherwise a null provider fails later,
   * when get is called on it.
   */
  public PromoObjectsFragment_MembersInjector(Provider<PromoObjectsPresenter> presenterProvider, Provider<PromoObjectAdapter> adapterProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<ConsumerPrefs> mPreferencesProvider) {  
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<PromoObjectsFragment> create(Provider<PromoObjectsPresenter> presenterProvider, Provider<PromoObjectAdapter> adapterProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<ConsumerPrefs> mPreferencesProvider) {  
      return new PromoObjectsFragment_MembersInjector(presenterProvider, adapterProvider, mNetworkUtilProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(PromoObjectsFragment instance) {  
    // A null fragment is rejected explicitly with a message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields have no access modifier, so they are package-private, which is why
    // this class must sit in the same package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(PromoObjectsFragment instance, Provider<PromoObjectsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(PromoObjectsFragment instance, Provider<PromoObjectAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMNetworkUtil(PromoObjectsFragment instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectMPreferences(PromoObjectsFragment instance, Provider<ConsumerPrefs> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }
}
