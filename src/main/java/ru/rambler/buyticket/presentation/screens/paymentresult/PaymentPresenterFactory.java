/*
 * Builds PaymentPresenter instances for the dependency graph. Each get call creates a new
 * presenter from the three providers, in constructor order, and then runs the members injector on
 * it. The static create method wraps the four dependencies into a factory.
 */
package ru.rambler.buyticket.presentation.screens.paymentresult;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

public final class PaymentPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<PaymentPresenter> membersInjector;

    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

    private final javax.inject.Provider<OrderInteractor> repositoryProvider;

    private final javax.inject.Provider<TicketRepository> interactorProvider;

    public PaymentPresenterFactory(
            dagger.MembersInjector<PaymentPresenter> membersInjector,
            javax.inject.Provider<NetworkStateManager> networkStateProvider,
            javax.inject.Provider<OrderInteractor> repositoryProvider,
            javax.inject.Provider<TicketRepository> interactorProvider) {
        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }


    public PaymentPresenter get() {
        // Providers are read on every call, so each presenter gets what they return at that
        // moment. repositoryProvider supplies the OrderInteractor argument and interactorProvider
        // supplies the TicketRepository.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new PaymentPresenter(
                        networkStateProvider.get(), repositoryProvider.get(), interactorProvider.get()));
    }

    public static dagger.internal.Factory<PaymentPresenter> create(dagger.MembersInjector<PaymentPresenter> membersInjector,
                                                   javax.inject.Provider<NetworkStateManager> networkStateProvider,
                                                   javax.inject.Provider<OrderInteractor> repositoryProvider,
                                                   javax.inject.Provider<TicketRepository> interactorProvider) {
        return new PaymentPresenterFactory(membersInjector, networkStateProvider, repositoryProvider, interactorProvider);
    }
}
