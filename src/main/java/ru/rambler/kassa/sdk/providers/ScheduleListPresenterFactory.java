/*
 * Provides ScheduleListPresenter instances to the injector. It stores a members injector and
 * providers for the session manager, city repository, network state manager and ScheduleService.
 * get() builds a new presenter from the current provider values and then injects its members. The
 * static create() is the entry point that hands all five arguments to the constructor.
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

/**
 * Factory of creating instances of ScheduleListPresenter.
 */
public final class ScheduleListPresenterFactory implements Factory<ScheduleListPresenter> {
  private final MembersInjector<ScheduleListPresenter> membersInjector;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<ScheduleService> scheduleServiceProvider;

  public ScheduleListPresenterFactory(MembersInjector<ScheduleListPresenter> membersInjector,
                                      Provider<SessionManager> sessionProvider,
                                      Provider<CityRepository> geoProvider,
                                      Provider<NetworkStateManager> networkStateProvider,
                                      Provider<ScheduleService> scheduleServiceProvider) {
    // Only checked when assertions are enabled. Otherwise a null argument is accepted here and
    // shows up as a NullPointerException when get() reaches that provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert scheduleServiceProvider != null;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public ScheduleListPresenter get() {
    // Every call builds a separate presenter. The provider values must line up with the
    // constructor: session, city repository, network state, schedule service.
    ScheduleListPresenter instance = new ScheduleListPresenter(sessionProvider.get(),
        geoProvider.get(), networkStateProvider.get(), scheduleServiceProvider.get());
    // Members are injected into the finished object, and the same reference is returned to the
    // caller.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<ScheduleListPresenter> create(MembersInjector<ScheduleListPresenter> membersInjector,
                                                      Provider<SessionManager> sessionProvider,
                                                      Provider<CityRepository> geoProvider,
                                                      Provider<NetworkStateManager> networkStateProvider,
                                                      Provider<ScheduleService> scheduleServiceProvider) {
    return new ScheduleListPresenterFactory(membersInjector, sessionProvider, geoProvider, networkStateProvider, scheduleServiceProvider);
  }
}
