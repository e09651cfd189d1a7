/*
 * Supplies ArticleDetailPresenter instances. It holds providers for the DataManager and Logger
 * plus a members injector. Each get() asks both providers for a value, passes them to the
 * presenter constructor and then injects members into the new presenter. create() is a static
 * shortcut for the constructor.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ArticleDetailPresenter_Factory(
      MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These non-null checks run only when assertions are enabled, so a null provider otherwise
    // fails only when get() calls it.
    assert articleDetailPresenterMembersInjector != null;
    this.articleDetailPresenterMembersInjector = articleDetailPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    // The providers are queried on every call, so each presenter gets whatever instances they
    // return at that moment.
    return MembersInjectors.injectMembers(
        articleDetailPresenterMembersInjector,
        new ArticleDetailPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<ArticleDetailPresenter> create(
      MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ArticleDetailPresenter_Factory(
        articleDetailPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
