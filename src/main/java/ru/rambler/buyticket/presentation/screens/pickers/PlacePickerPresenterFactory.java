/*
 * Builds PlacePickerPresenter instances for the dependency graph. Each get pulls a network state
 * manager and an order interactor from their providers and constructs the presenter. It then runs
 * the members injector on the presenter before returning it.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class PlacePickerPresenterFactory implements Factory<PlacePickerPresenter> {
  private final MembersInjector<PlacePickerPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  public PlacePickerPresenterFactory(
      MembersInjector<PlacePickerPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    // These checks run only when Java assertions are enabled. Without them a null provider passes
    // through and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
    assert orderInteractorProvider != null;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  @Override
  public PlacePickerPresenter get() {
    // Each call yields a new presenter, and no instance is cached here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlacePickerPresenter(
            networkStateManagerProvider.get(), orderInteractorProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<PlacePickerPresenter> create(
      MembersInjector<PlacePickerPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new PlacePickerPresenterFactory(
        membersInjector, networkStateManagerProvider, orderInteractorProvider);
  }
}
