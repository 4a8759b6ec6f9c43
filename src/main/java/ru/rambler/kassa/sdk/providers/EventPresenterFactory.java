/*
 * Creates EventPresenter objects for the injector. It keeps a members injector plus providers for
 * the session manager, city repository, network state manager and ScheduleService. get() combines
 * them into a freshly built, member-injected presenter, and the static create() only forwards its
 * arguments to the constructor.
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
 * Factory of creating instances of EventPresenter.
 */
public final class EventPresenterFactory implements Factory<EventPresenter> {
  private final MembersInjector<EventPresenter> membersInjector;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<ScheduleService> scheduleServiceProvider;

  public EventPresenterFactory(MembersInjector<EventPresenter> presenterInjector,
                               Provider<SessionManager> sessionProvider,
                               Provider<CityRepository> geoProvider,
                               Provider<NetworkStateManager> networkStateProvider,
                               Provider<ScheduleService> scheduleServiceProvider) {
    // Runs only with assertions enabled. Otherwise a null argument is stored and surfaces as a
    // NullPointerException the first time get() uses it.
    assert presenterInjector != null;
    // The presenterInjector argument receives what create() passes as membersInjector.
    this.membersInjector = presenterInjector;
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
  public EventPresenter get() {
    // Every get() asks each provider for a value, in constructor order: session, city, network
    // state, schedule service.
    EventPresenter instance = new EventPresenter(sessionProvider.get(), geoProvider.get(),
        networkStateProvider.get(), scheduleServiceProvider.get());
    // Injection runs on the object already constructed, and that same object is returned.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<EventPresenter> create(MembersInjector<EventPresenter> membersInjector,
                                               Provider<SessionManager> sessionProvider,
                                               Provider<CityRepository> geoProvider,
                                               Provider<NetworkStateManager> networkStateProvider,
                                               Provider<ScheduleService> scheduleServiceProvider) {
    return new EventPresenterFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, scheduleServiceProvider);
  }
}
