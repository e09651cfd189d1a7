/*
 * Supplies PoFeedPresenter instances. Each get() constructs a new presenter from a DataManager and
 * a Logger taken from their providers, then passes it through the members injector for any field
 * injection before returning it. The static create method is an equivalent way to build the
 * factory.
 */
package ua.com.obribex.obribex.ui.po.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class PoFeedPresenter_Factory implements Factory<PoFeedPresenter> {
  private final MembersInjector<PoFeedPresenter> poFeedPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public PoFeedPresenter_Factory(
      MembersInjector<PoFeedPresenter> poFeedPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {  
    // Null checks apply only with assertions enabled. A null left in place surfaces as a
    // NullPointerException on the first get().
    assert poFeedPresenterMembersInjector != null;
    this.poFeedPresenterMembersInjector = poFeedPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PoFeedPresenter get() {  
    // Constructor arguments are resolved before field injection, so injected fields are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        poFeedPresenterMembersInjector, new PoFeedPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<PoFeedPresenter> create(
      MembersInjector<PoFeedPresenter> poFeedPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {  
    return new PoFeedPresenter_Factory(poFeedPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
