/*
 * Builds a MapPresenter by fetching a DataManager and a Logger from their providers and passing
 * them to the constructor. It then runs the members injector on the result, so constructor
 * injection always happens before field injection. Each get call creates a fresh presenter and
 * fetches both dependencies again.
 */
package ua.com.obribex.obribex.ui.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.utils.Logger;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> mapPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Logger> loggerProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    // The asserts guard against null providers only when assertions are enabled.
    assert mapPresenterMembersInjector != null;
    this.mapPresenterMembersInjector = mapPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MapPresenter get() {
    // Arguments are evaluated left to right, so the data manager is fetched before the logger.
    return MembersInjectors.injectMembers(
        mapPresenterMembersInjector,
        new MapPresenter(dataManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Logger> loggerProvider) {
    return new MapPresenter_Factory(mapPresenterMembersInjector, dataManagerProvider, loggerProvider);
  }
}
