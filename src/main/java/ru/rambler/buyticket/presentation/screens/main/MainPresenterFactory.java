/*
 * Builds OrderPresenter instances for dependency injection. Each get() or createPresenter() call
 * takes a NetworkStateManager and a TicketApiClient from their providers, constructs a new
 * presenter with them, and then runs the members injector over it. Constructor arguments are
 * therefore in place before field injection runs. The static create method is a shorthand for the
 * constructor.
 */
package ru.rambler.buyticket.presentation.screens.main;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.TicketApiClient;

public final class MainPresenterFactory implements dagger.internal.Factory<OrderPresenter> {

  private final dagger.MembersInjector<OrderPresenter> presenterLazy;

  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  private final javax.inject.Provider<TicketApiClient> dataRepositoryProvider;

  @Override
  public OrderPresenter get() {
    return createPresenter();
  }

  public MainPresenterFactory(
      dagger.MembersInjector<OrderPresenter> presenterLazy,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<TicketApiClient> dataRepositoryProvider) {
    assert presenterLazy != null;
    this.presenterLazy = presenterLazy;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public OrderPresenter createPresenter() {
    // Construction comes first and member injection second, so injected fields may rely on the
    // constructor arguments. Every call builds a new OrderPresenter, whatever the providers
    // return.
    return dagger.internal.MembersInjectors.injectMembers(
        presenterLazy, new OrderPresenter(networkStateProvider.get(), dataRepositoryProvider.get()));
  }

  public static dagger.internal.Factory<OrderPresenter> create(
      dagger.MembersInjector<OrderPresenter> presenterLazy,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<TicketApiClient> dataRepositoryProvider) {
    return new MainPresenterFactory(presenterLazy, networkStateProvider, dataRepositoryProvider);
  }
}
