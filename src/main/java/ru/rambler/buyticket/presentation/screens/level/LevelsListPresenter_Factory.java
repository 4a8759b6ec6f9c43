/*
 * Builds a fresh LevelsListPresenter on each get call from the network-state and ticket API
 * providers, then runs the members injector on it before returning it. The constructor's null
 * assertions only run when the JVM has assertions enabled; otherwise nulls are stored unchecked.
 */
package ru.rambler.buyticket.presentation.screens.level;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.TicketApiClient;

public final class LevelsListPresenter_Factory implements Factory<LevelsListPresenter> {
    private final MembersInjector<LevelsListPresenter> membersInjector;
    private final Provider<NetworkStateManager> networkStateProvider;
    private final Provider<TicketApiClient> interactorProvider;

    public LevelsListPresenter_Factory(MembersInjector<LevelsListPresenter> membersInjector,
                                       Provider<NetworkStateManager> networkStateProvider, Provider<TicketApiClient> interactorProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LevelsListPresenter get() {
        return createPresenter();
    }

    public LevelsListPresenter createPresenter() {
        // Both providers are queried at call time, and field injection runs only after the
        // constructor has finished.
        return MembersInjectors.injectMembers(membersInjector, new LevelsListPresenter(networkStateProvider.get(), interactorProvider.get()));
    }

    public static Factory<LevelsListPresenter> create(MembersInjector<LevelsListPresenter> membersInjector, Provider<NetworkStateManager> networkStateProvider, Provider<TicketApiClient> interactorProvider) {
        return new LevelsListPresenter_Factory(membersInjector, networkStateProvider, interactorProvider);
    }
}
