/*
 * Dagger factory that builds an EventsLoader2. Four providers supply the constructor arguments,
 * and a MembersInjector then fills in any injected fields. Both the Factory get() and the typed
 * provide() build a new instance on every call. create() is the static entry point that the
 * component wiring uses.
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

public final class EventsLoaderFactory2 implements Factory {
  private final MembersInjector<EventsLoader2> membersInjector;
  private final Provider<SessionManager> pProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<EventRepository> eventsApiProvider;

  /**
   * Untyped Factory entry point that delegates to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public EventsLoaderFactory2(
      MembersInjector<EventsLoader2> membersInjector,
      Provider<SessionManager> pProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<EventRepository> eventsApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, in provide().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pProvider != null;
    this.pProvider = pProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert eventsApiProvider != null;
    this.eventsApiProvider = eventsApiProvider;
  }

  public EventsLoader2 provide() {
    // Pulls each dependency from its provider at call time, constructs the loader, then runs
    // member injection on the new instance before returning it.
    return MembersInjectors.injectMembers(membersInjector, new EventsLoader2(pProvider.get(), geoProvider.get(), networkStateProvider.get(), eventsApiProvider.get()));
  }

  /**
   * Returns a new factory around the given providers; no loader is built until get() or provide()
   * is called.
   */
  public static Factory<EventsLoader2> create(
      MembersInjector<EventsLoader2> membersInjector,
      Provider<SessionManager> pProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<EventRepository> eventsApiProvider) {
    return new EventsLoaderFactory2(
        membersInjector, pProvider, geoProvider, networkStateProvider, eventsApiProvider);
  }
}
