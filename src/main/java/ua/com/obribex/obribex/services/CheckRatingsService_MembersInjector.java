/*
 * Fills a CheckRatingsService's DataManager and Logger fields from two Providers. create builds
 * the injector with both providers. injectMembers then takes one value from each provider on every
 * call and writes it straight into the service's fields. The two static methods each set a single
 * field for callers that hold only that provider.
 */
package ua.com.obribex.obribex.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class CheckRatingsService_MembersInjector implements MembersInjector<CheckRatingsService> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Logger> mLoggerProvider;

  public CheckRatingsService_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<Logger> mLoggerProvider) {
    // Assertions run only when the JVM enables them. Without that, a null provider shows up later
    // as a NullPointerException from get() in injectMembers.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<CheckRatingsService> create(
      Provider<DataManager> mDataManagerProvider, Provider<Logger> mLoggerProvider) {
    return new CheckRatingsService_MembersInjector(mDataManagerProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(CheckRatingsService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mLogger = mLoggerProvider.get();
  }

  public static void injectMDataManager(
      CheckRatingsService instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMLogger(CheckRatingsService instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }
}
