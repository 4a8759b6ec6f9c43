/*
 * Creates EventsLoader objects from Dagger providers. Construction stores a MembersInjector and
 * one Provider per loader constructor argument. get forwards to createInstance, which fetches each
 * dependency, builds the loader and applies member injection before returning it. create is a
 * static shortcut for the constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.EventRepository;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class EventsLoaderFactory
    implements
      Factory<EventsLoader> {
  private final MembersInjector<EventsLoader> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<EventRepository> eventsServiceProvider;

  public EventsLoaderFactory(MembersInjector<EventsLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<EventRepository> eventsServiceProvider) {
    // The checks only fire with assertions enabled, for example through the -ea flag; without them
    // a null argument is accepted here and surfaces later as a failure inside createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert eventsServiceProvider != null;
    this.eventsServiceProvider = eventsServiceProvider;
  }

  @Override
  public EventsLoader get() {
    return createInstance();
  }

  public EventsLoader createInstance() {
    // Returns what injectMembers gives back after it receives the freshly constructed loader;
    // every call builds a new loader.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventsLoader(sessionProvider.get(), geoProvider.get(), networkStateProvider.get(),
            eventsServiceProvider.get()));
  }

  public static Factory<EventsLoader> create(
      MembersInjector<EventsLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<EventRepository> eventsServiceProvider) {
    return new EventsLoaderFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, eventsServiceProvider);
  }
}
