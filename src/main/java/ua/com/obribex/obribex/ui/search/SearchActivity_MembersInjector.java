/*
 * Fills SearchActivity's injected fields from Dagger providers, first passing the base activity's
 * preferences field to BaseActivity_MembersInjector. Both search adapters come from one provider,
 * each through its own get() call. The static inject methods each set a single field.
 */
package ua.com.obribex.obribex.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<SearchAdapter> fastSearchAdapterAndSearchAdapterProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public SearchActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<SearchAdapter> fastSearchAdapterAndSearchAdapterProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fastSearchAdapterAndSearchAdapterProvider != null;
    this.fastSearchAdapterAndSearchAdapterProvider = fastSearchAdapterAndSearchAdapterProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same null assertions.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<SearchAdapter> fastSearchAdapterAndSearchAdapterProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new SearchActivity_MembersInjector(
        appPreferencesProvider,
        presenterProvider,
        fastSearchAdapterAndSearchAdapterProvider,
        mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.presenter = presenterProvider.get();
    // searchAdapter and fastSearchAdapter each take a separate get() result from the shared
    // provider; whether these are distinct objects depends on how that provider's binding is
    // scoped.
    instance.searchAdapter = fastSearchAdapterAndSearchAdapterProvider.get();
    instance.fastSearchAdapter = fastSearchAdapterAndSearchAdapterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the others untouched.
   */
  public static void injectPresenter(
      SearchActivity instance, Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSearchAdapter(
      SearchActivity instance, Provider<SearchAdapter> searchAdapterProvider) {
    // Like the other static helpers, it calls get() once for this one field.
    instance.searchAdapter = searchAdapterProvider.get();
  }

  public static void injectFastSearchAdapter(
      SearchActivity instance, Provider<SearchAdapter> fastSearchAdapterProvider) {
    instance.fastSearchAdapter = fastSearchAdapterProvider.get();
  }

  public static void injectMNetworkUtil(
      SearchActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
