/*
 * A Dagger members injector that sets AppFirebaseMessagingService's Logger field, taking a value
 * from its Provider on each injection.
 */
package ua.com.obribex.obribex.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.obribex.obribex.utils.Logger;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<Logger> mLoggerProvider;

  /**
   * The assert runs only when assertions are enabled, so with them off a null provider goes
   * unnoticed until get() is called.
   */
  public AppFirebaseMessagingService_MembersInjector(Provider<Logger> mLoggerProvider) {  
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<Logger> mLoggerProvider) {  
    return new AppFirebaseMessagingService_MembersInjector(mLoggerProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // A null target fails right away with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLogger = mLoggerProvider.get();
  }

  /**
   * The static variant has no null check, so a null instance fails on the field assignment.
   */
  public static void injectMLogger(
      AppFirebaseMessagingService instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }
}
