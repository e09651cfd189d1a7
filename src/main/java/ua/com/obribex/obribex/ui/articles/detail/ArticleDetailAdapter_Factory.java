/*
 * Supplies ArticleDetailAdapter instances. Each get() builds a new adapter with the no-argument
 * constructor and then runs the members injector over it before returning it.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArticleDetailAdapter_Factory implements Factory<ArticleDetailAdapter> {
  private final MembersInjector<ArticleDetailAdapter> articleDetailAdapterMembersInjector;

  public ArticleDetailAdapter_Factory(
      MembersInjector<ArticleDetailAdapter> articleDetailAdapterMembersInjector) {
    // The check runs only when the JVM has assertions enabled.
    assert articleDetailAdapterMembersInjector != null;
    this.articleDetailAdapterMembersInjector = articleDetailAdapterMembersInjector;
  }

  @Override
  public ArticleDetailAdapter get() {
    return MembersInjectors.injectMembers(
        articleDetailAdapterMembersInjector, new ArticleDetailAdapter());
  }

  public static Factory<ArticleDetailAdapter> create(
      MembersInjector<ArticleDetailAdapter> articleDetailAdapterMembersInjector) {
    return new ArticleDetailAdapter_Factory(articleDetailAdapterMembersInjector);
  }
}
