/*
 * Fills QrCodeActivity's injected fields from three providers held since construction.
 * injectMembers rejects a null target with NullPointerException, sets the base-class preferences
 * through BaseActivity_MembersInjector, then the presenter and network utility. The static inject
 * methods each set one field alone.
 */
package ua.com.obribex.obribex.ui.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity_MembersInjector;
import ua.com.obribex.obribex.utils.NetworkUtil;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<QrCodePresenter> presenterProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public QrCodeActivity_MembersInjector(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<QrCodePresenter> presenterProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mNetworkUtilProvider != null;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<AppPrefs> appPreferencesProvider,
      Provider<QrCodePresenter> presenterProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new QrCodeActivity_MembersInjector(
        appPreferencesProvider, presenterProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity field is filled first, then this class's own fields.
    BaseActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    instance.presenter = presenterProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }

  public static void injectPresenter(
      QrCodeActivity instance, Provider<QrCodePresenter> presenterProvider) {
    // Calls get() on every use, so whether the same presenter is reused depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectMNetworkUtil(
      QrCodeActivity instance, Provider<NetworkUtil> mNetworkUtilProvider) {
    instance.mNetworkUtil = mNetworkUtilProvider.get();
  }
}
