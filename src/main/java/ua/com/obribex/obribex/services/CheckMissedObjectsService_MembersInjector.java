/*
 * A Dagger members injector that fills CheckMissedObjectsService's ConsumerPrefs field, taking a
 * value from its Provider on every injection.
 */
package ua.com.obribex.obribex.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.ConsumerPrefs;

public final class CheckMissedObjectsService_MembersInjector implements MembersInjector<CheckMissedObjectsService> {
  private final Provider<ConsumerPrefs> mPreferencesProvider;

  /**
   * The assert is checked only when assertions are enabled, so with them off a null provider first
   * shows up at get().
   */
  public CheckMissedObjectsService_MembersInjector(Provider<ConsumerPrefs> mPreferencesProvider) {  
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<CheckMissedObjectsService> create(
      Provider<ConsumerPrefs> mPreferencesProvider) {  
    return new CheckMissedObjectsService_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(CheckMissedObjectsService instance) {
    // Injecting into a null target throws instead of doing nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * The static variant skips the null check and assigns directly from the provider.
   */
  public static void injectMPreferences(
      CheckMissedObjectsService instance, Provider<ConsumerPrefs> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }
}
