/*
 * Builds SeatMapPresenter instances for dependency injection. Each get creates a new presenter
 * from three provider-supplied dependencies and then runs the members injector on it.
 * statusChecker is given to the constructor and then set again by the injector, so the field ends
 * up holding the injector's instance.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.seatmap;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class SeatMapPresenter_Factory implements Factory<SeatMapPresenter> {
  private final MembersInjector<SeatMapPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<OrderInteractor> repositoryProvider;

  private final Provider<ShowPolicy> statusCheckerProvider;

  public SeatMapPresenter_Factory(
      MembersInjector<SeatMapPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<OrderInteractor> repositoryProvider,
      Provider<ShowPolicy> statusCheckerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // when get is first called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert statusCheckerProvider != null;
    this.statusCheckerProvider = statusCheckerProvider;
  }

  @Override
  public SeatMapPresenter get() {
    return newPresenter();
  }

  /**
   * Every call queries each provider again and builds a fresh presenter; nothing is cached here.
   */
  public SeatMapPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SeatMapPresenter(networkStateProvider.get(), repositoryProvider.get(), statusCheckerProvider.get()));
  }

  /**
   * Same as calling the constructor; it lets callers obtain the factory through the Factory
   * interface.
   */
  public static Factory<SeatMapPresenter> create(
      MembersInjector<SeatMapPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<OrderInteractor> repositoryProvider,
      Provider<ShowPolicy> statusCheckerProvider) {
    return new SeatMapPresenter_Factory(
        membersInjector, networkStateProvider, repositoryProvider, statusCheckerProvider);
  }
}
