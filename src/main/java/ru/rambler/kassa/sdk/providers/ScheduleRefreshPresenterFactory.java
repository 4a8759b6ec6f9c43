/*
 * Builds ScheduleRefreshPresenter objects for Dagger. The constructor stores a MembersInjector and
 * a Provider for each of the presenter's five constructor arguments: session, city, network state,
 * schedule service and banner loader. get calls createInstance, which resolves those providers,
 * constructs the presenter and runs member injection on it before returning it. The static create
 * method forwards its arguments unchanged to the constructor.
 */
package ru.rambler.kassa.sdk.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.BannerLoader;
import ru.rambler.kassa.sdk.api.services.impl.ScheduleService;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class ScheduleRefreshPresenterFactory
    implements
      Factory<ScheduleRefreshPresenter> {
  private final MembersInjector<ScheduleRefreshPresenter> membersInjector;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<CityRepository> geoProvider;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<ScheduleService> ticketsServiceProvider;

  private final Provider<BannerLoader> infoServiceProvider;

  public ScheduleRefreshPresenterFactory(
      MembersInjector<ScheduleRefreshPresenter> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> ticketsServiceProvider,
      Provider<BannerLoader> infoServiceProvider) {
    // Each assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails only once get reaches it in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert ticketsServiceProvider != null;
    this.ticketsServiceProvider = ticketsServiceProvider;
    assert infoServiceProvider != null;
    this.infoServiceProvider = infoServiceProvider;
  }

  @Override
  public ScheduleRefreshPresenter get() {
    return createInstance();
  }

  /**
   * Every call yields a new presenter. Its lastUpdateTime therefore starts at that call's time, so
   * a presenter made at minute 0 first refreshes on a createScheduleTransformer call after minute
   * 30. The providers are queried in constructor order, and injection follows construction.
   */
  public ScheduleRefreshPresenter createInstance() {
    return MembersInjectors
        .injectMembers(
            membersInjector,
            new ScheduleRefreshPresenter(sessionProvider.get(), geoProvider.get(),
                networkStateProvider.get(), ticketsServiceProvider.get(), infoServiceProvider.get()));
  }

  public static Factory<ScheduleRefreshPresenter> create(
      MembersInjector<ScheduleRefreshPresenter> membersInjector,
      Provider<SessionManager> sessionProvider,
      Provider<CityRepository> geoProvider,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<ScheduleService> ticketsServiceProvider,
      Provider<BannerLoader> infoServiceProvider) {
    // Arguments keep the constructor's order; swapping the two service providers would not
    // compile, because their types differ.
    return new ScheduleRefreshPresenterFactory(membersInjector, sessionProvider, geoProvider,
        networkStateProvider, ticketsServiceProvider, infoServiceProvider);
  }
}
