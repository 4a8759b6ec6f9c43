/*
 * Creates SessionPresenter instances for the injector. The constructor keeps a members injector
 * and providers for the session manager, city repository, network state manager and SportsService.
 * get() pulls a value from each provider, constructs a new presenter and runs member injection on
 * it. The static create() passes its arguments straight to the constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.SportsService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Factory of creating instances of SessionPresenter.
 */
public final class SessionPresenterFactory implements Factory<SessionPresenter> {
  private final MembersInjector<SessionPresenter> membersInjector;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<CityRepository> geoProvider;
  private final Provider<NetworkStateManager> networkStateProvider;
  private final Provider<SportsService> sportsServiceProvider;

  public SessionPresenterFactory(MembersInjector<SessionPresenter> membersInjector,
                                 Provider<SessionManager> sessionProvider,
                                 Provider<CityRepository> geoProvider,
                                 Provider<NetworkStateManager> networkStateProvider,
                                 Provider<SportsService> sportsServiceProvider) {
    // Active only when assertions are enabled. Otherwise null providers are stored unchecked and
    // fail with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert sportsServiceProvider != null;
    this.sportsServiceProvider = sportsServiceProvider;
  }

  @Override
  public SessionPresenter get() {
    // A fresh presenter is built per call, with arguments in the constructor's order: session,
    // city repository, network state, sports service.
    SessionPresenter instance = new SessionPresenter(sessionProvider.get(), geoProvider.get(),
        networkStateProvider.get(), sportsServiceProvider.get());
    // Injection fills members after construction and returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  public static Factory<SessionPresenter> create(MembersInjector<SessionPresenter> membersInjector,
                                                 Provider<SessionManager> sessionProvider,
                                                 Provider<CityRepository> geoProvider,
                                                 Provider<NetworkStateManager> networkStateProvider,
                                                 Provider<SportsService> sportsServiceProvider) {
    return new SessionPresenterFactory(membersInjector, sessionProvider, geoProvider, networkStateProvider, sportsServiceProvider);
  }
}
