/*
 * Dagger Factory for DataManager. It keeps one provider per constructor dependency, and on each
 * get() it asks every provider for a value in constructor order and passes them to a new
 * DataManager. Unlike the preference factories it has no members injector, so construction is its
 * whole job.
 */
package ua.com.obribex.obribex.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.ApiRestService;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ApiRestService> apiRestServiceProvider;
  private final Provider<ConsumerPrefs> consumerPreferencesProvider;
  private final Provider<AppPrefs> appPreferencesProvider;
  private final Provider<RealmInstance> realmInstanceProvider;

  public DataManager_Factory(
      Provider<ApiRestService> apiRestServiceProvider,
      Provider<ConsumerPrefs> consumerPreferencesProvider,
      Provider<AppPrefs> appPreferencesProvider,
      Provider<RealmInstance> realmInstanceProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // later, as a failure in get().
    assert apiRestServiceProvider != null;
    this.apiRestServiceProvider = apiRestServiceProvider;
    assert consumerPreferencesProvider != null;
    this.consumerPreferencesProvider = consumerPreferencesProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert realmInstanceProvider != null;
    this.realmInstanceProvider = realmInstanceProvider;
  }

  @Override
  public DataManager get() {
    // Whether repeated calls share the same ConsumerPrefs, AppPrefs or RealmInstance depends on
    // the providers passed to create(), not on this class.
    return new DataManager(
        apiRestServiceProvider.get(),
        consumerPreferencesProvider.get(),
        appPreferencesProvider.get(),
        realmInstanceProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<ApiRestService> apiRestServiceProvider,
      Provider<ConsumerPrefs> consumerPreferencesProvider,
      Provider<AppPrefs> appPreferencesProvider,
      Provider<RealmInstance> realmInstanceProvider) {
    return new DataManager_Factory(
        apiRestServiceProvider,
        consumerPreferencesProvider,
        appPreferencesProvider,
        realmInstanceProvider);
  }
}
