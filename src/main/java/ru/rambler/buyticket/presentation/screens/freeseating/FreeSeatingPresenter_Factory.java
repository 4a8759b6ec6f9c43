/*
 * Builds a FreeSeatingPresenter for Dagger. Each get call takes a NetworkStateManager and an
 * OrderInteractor from the providers, calls the constructor, and passes the new presenter through
 * the members injector before returning it. create is the static entry point that wraps the three
 * dependencies in a factory.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;

public final class FreeSeatingPresenter_Factory implements Factory<FreeSeatingPresenter> {
  private final MembersInjector<FreeSeatingPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<OrderInteractor> interactorProvider;

  public FreeSeatingPresenter_Factory(
      MembersInjector<FreeSeatingPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<OrderInteractor> interactorProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null dependency passes
    // through unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FreeSeatingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FreeSeatingPresenter(networkStateProvider.get(), interactorProvider.get()));
  }

  public static Factory<FreeSeatingPresenter> create(
          MembersInjector<FreeSeatingPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<OrderInteractor> interactorProvider) {
    return new FreeSeatingPresenter_Factory(membersInjector, networkStateProvider, interactorProvider);
  }
}
