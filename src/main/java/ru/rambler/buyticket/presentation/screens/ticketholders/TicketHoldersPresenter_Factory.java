/*
 * Dagger factory for TicketHoldersPresenter: each get asks the provider for a NetworkStateManager,
 * passes it to the constructor, then runs the members injector on the new presenter before
 * returning it. create is a static shortcut for the constructor, and nothing is cached, so every
 * get yields a new presenter.
 */
package ru.rambler.buyticket.presentation.screens.ticketholders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;

public final class TicketHoldersPresenter_Factory implements Factory<TicketHoldersPresenter> {
  private final MembersInjector<TicketHoldersPresenter> memberInjector;

  private final Provider<NetworkStateManager> networkStateProvider;

  public TicketHoldersPresenter_Factory(
      MembersInjector<TicketHoldersPresenter> memberInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise null arguments
    // are stored unchecked.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public TicketHoldersPresenter get() {
    return MembersInjectors.injectMembers(memberInjector,
        new TicketHoldersPresenter(networkStateProvider.get()));
  }

  public static Factory<TicketHoldersPresenter> create(
      MembersInjector<TicketHoldersPresenter> memberInjector,
      Provider<NetworkStateManager> networkStateProvider) {
    return new TicketHoldersPresenter_Factory(memberInjector, networkStateProvider);
  }
}
