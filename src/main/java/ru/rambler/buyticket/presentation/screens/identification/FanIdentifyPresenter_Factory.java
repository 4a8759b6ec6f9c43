/*
 * Builds FanIdentifyPresenter for dependency injection. get takes a NetworkStateManager and a
 * FanCheckUseCase from their providers, constructs a new presenter and runs the members injector
 * on it.
 */
package ru.rambler.buyticket.presentation.screens.identification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.FanCheckUseCase;

public final class FanIdentifyPresenter_Factory implements Factory<FanIdentifyPresenter> {
  private final MembersInjector<FanIdentifyPresenter> membersInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  private final Provider<FanCheckUseCase> ticketUseCaseProvider;

  public FanIdentifyPresenter_Factory(
      MembersInjector<FanIdentifyPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<FanCheckUseCase> ticketUseCaseProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert ticketUseCaseProvider != null;
    this.ticketUseCaseProvider = ticketUseCaseProvider;
  }

  /**
   * Each call makes a new presenter and asks both providers again; nothing is cached here.
   */
  @Override
  public FanIdentifyPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FanIdentifyPresenter(
            networkStateProvider.get(), ticketUseCaseProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these three arguments.
   */
  public static Factory<FanIdentifyPresenter> create(
      MembersInjector<FanIdentifyPresenter> membersInjector,
      Provider<NetworkStateManager> networkStateProvider,
      Provider<FanCheckUseCase> ticketUseCaseProvider) {
    return new FanIdentifyPresenter_Factory(membersInjector, networkStateProvider, ticketUseCaseProvider);
  }
}
