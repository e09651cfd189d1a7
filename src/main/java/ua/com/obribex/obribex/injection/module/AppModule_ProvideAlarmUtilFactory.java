/*
 * Dagger factory that produces AlarmUtil by calling AppModule.provideAlarmUtil with an Application
 * and a RemoteConfig pulled from their providers at call time. It caches nothing itself, so each
 * get() builds a new AlarmUtil and, if the RemoteConfig provider is unscoped, a new RemoteConfig
 * too.
 */
package ua.com.obribex.obribex.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.utils.AlarmUtil;

public final class AppModule_ProvideAlarmUtilFactory implements Factory<AlarmUtil> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AppModule_ProvideAlarmUtilFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AlarmUtil get() {
    return Preconditions.checkNotNull(
        module.provideAlarmUtil(applicationProvider.get(), remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmUtil> create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AppModule_ProvideAlarmUtilFactory(module, applicationProvider, remoteConfigProvider);
  }
}
