/*
 * Builds EventListLoader objects for Dagger. The constructor stores a MembersInjector and one
 * Provider per loader constructor argument. get delegates to createInstance, which pulls a value
 * from each Provider, constructs the loader and then runs member injection on it. The static
 * create method is a shortcut for the constructor.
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

public final class EventListLoaderFactory
    implements
      Factory<EventListLoader> {
  private final MembersInjector<EventListLoader> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<EventRepository> eventsServiceProvider;

  public EventListLoaderFactory(MembersInjector<EventListLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<EventRepository> eventsServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails once get is called.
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
  public EventListLoader get() {
    return createInstance();
  }

  /**
   * Each call builds a new loader, calling get on the providers in constructor order: session,
   * city, network state, repository. Member injection runs after the constructor returns, so
   * injected members are not yet set while the constructor executes.
   */
  public EventListLoader createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventListLoader(sessionProvider.get(), geoProvider.get(), networkStateProvider.get(),
            eventsServiceProvider.get()));
  }

  public static Factory<EventListLoader> create(
      MembersInjector<EventListLoader> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<EventRepository> eventsServiceProvider) {
    return new EventListLoaderFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, eventsServiceProvider);
  }
}
