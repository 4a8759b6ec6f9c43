/*
 * Dagger factory that builds a TicketsListLoader. Session, city, network-state and
 * schedule-service providers supply the constructor arguments, and a MembersInjector then fills in
 * injected fields. Every get() or provide() call yields a new instance, and create() is the static
 * entry point for the wiring.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class TicketsListLoaderFactory implements Factory {
  private final MembersInjector<TicketsListLoader> membersInjector;
  private final Provider<SessionManager> pProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<ScheduleService> servicesProvider;

  /**
   * Untyped Factory entry point that delegates to provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public TicketsListLoaderFactory(MembersInjector<TicketsListLoader> membersInjector,
      Provider<SessionManager> pProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> servicesProvider) {
    // Checked only when assertions are enabled; without them a null provider surfaces as a failure
    // inside provide().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pProvider != null;
    this.pProvider = pProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
  }

  public TicketsListLoader provide() {
    // Each call reads all four providers afresh and injects members into the new loader before
    // returning it.
    return MembersInjectors.injectMembers(membersInjector, new TicketsListLoader(pProvider.get(), geoProvider.get(), networkStateProvider.get(), servicesProvider.get()));
  }

  public static Factory<TicketsListLoader> create(
      MembersInjector<TicketsListLoader> membersInjector,
      Provider<SessionManager> pProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> servicesProvider) {
    // Only wraps the providers; construction is deferred to provide().
    return new TicketsListLoaderFactory(membersInjector, pProvider, geoProvider, networkStateProvider, servicesProvider);
  }
}
