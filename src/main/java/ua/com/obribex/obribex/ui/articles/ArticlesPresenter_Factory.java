/*
 * Builds ArticlesPresenter instances for the dependency graph. Each get() call pulls a DataManager
 * and a Logger from their providers, passes them to the presenter's constructor, and then runs the
 * members injector on the new object, so field injection always happens after construction.
 */
package ua.com.obribex.obribex.ui.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class ArticlesPresenter_Factory implements Factory<ArticlesPresenter> {
  private final MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ArticlesPresenter_Factory(
      MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get().
    assert articlesPresenterMembersInjector != null;
    this.articlesPresenterMembersInjector = articlesPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ArticlesPresenter get() {
    // Builds a fresh presenter on each call, then fills its injectable fields and returns that
    // same instance.
    return MembersInjectors.injectMembers(
        articlesPresenterMembersInjector,
        new ArticlesPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<ArticlesPresenter> create(
      MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ArticlesPresenter_Factory(
        articlesPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
