/*
 * Supplies ArticlesAdapter instances. Each get() call builds a new adapter with the no-argument
 * constructor and runs the stored members injector on it.
 */
package ua.com.obribex.obribex.ui.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArticlesAdapter_Factory implements Factory<ArticlesAdapter> {
  private final MembersInjector<ArticlesAdapter> articlesAdapterMembersInjector;

  public ArticlesAdapter_Factory(
      MembersInjector<ArticlesAdapter> articlesAdapterMembersInjector) {
    assert articlesAdapterMembersInjector != null;
    this.articlesAdapterMembersInjector = articlesAdapterMembersInjector;
  }

  @Override
  public ArticlesAdapter get() {
    // injectMembers applies the injector to the new adapter and returns that same adapter.
    return MembersInjectors.injectMembers(
        articlesAdapterMembersInjector, new ArticlesAdapter());
  }

  public static Factory<ArticlesAdapter> create(
      MembersInjector<ArticlesAdapter> articlesAdapterMembersInjector) {
    return new ArticlesAdapter_Factory(articlesAdapterMembersInjector);
  }
}
