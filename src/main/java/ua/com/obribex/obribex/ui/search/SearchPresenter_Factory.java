/*
 * Builds SearchPresenter instances on request: each get() pulls a DataManager and a Logger from
 * its providers, constructs the presenter with them, then runs the members injector over the new
 * object so any field-injected dependencies are set before it is returned.
 */
package ua.com.obribex.obribex.ui.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Logger> loggerProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise a null
    // provider goes unnoticed until get() uses it.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SearchPresenter get() {
    // Constructor injection happens first and field injection second, so injected fields are not
    // yet set while the SearchPresenter constructor runs.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
