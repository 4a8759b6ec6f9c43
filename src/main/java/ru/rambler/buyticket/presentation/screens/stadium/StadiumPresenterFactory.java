/*
 * Builds StadiumPresenter instances for dependency injection. Each get call creates a new
 * presenter from the current network state manager and ticket API client providers, then runs the
 * members injector on it. The constructor asserts that every argument is non-null, a check made
 * only when Java assertions are enabled.
 */
package ru.rambler.buyticket.presentation.screens.stadium;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.TicketApiClient;

public final class StadiumPresenterFactory implements Factory<StadiumPresenter> {
    private final MembersInjector<StadiumPresenter> membersInjector;
    private final Provider<NetworkStateManager> networkStateProvider;
    private final Provider<TicketApiClient> repositoryProvider;

    public StadiumPresenterFactory(
            MembersInjector<StadiumPresenter> membersInjector,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<TicketApiClient> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StadiumPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new StadiumPresenter(networkStateProvider.get(), repositoryProvider.get()));
    }

    /**
     * A static entry point that calls the constructor and returns the result as the Factory
     * interface.
     */
    public static Factory<StadiumPresenter> create(MembersInjector<StadiumPresenter> membersInjector,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<TicketApiClient> repositoryProvider) {
        return new StadiumPresenterFactory(membersInjector, networkStateProvider, repositoryProvider);
    }
}
