package ru.rambler.buyticket.presentation.screens.paymentresult;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

/**
 * Dependency injection factory: it builds a PaymentPresenter from providers, then applies member
 * injection.
 */
public final class PaymentPresenterFactory implements b.a.b_2 {
    private final b.a_2<PaymentPresenter> membersInjector;

    private final javax.a.a_2<NetworkStateManager> networkStateProvider;

    private final javax.a.a_2<OrderInteractor> repositoryProvider;

    private final javax.a.a_2<TicketRepository> interactorProvider;

    public PaymentPresenterFactory(
            b.a_2<PaymentPresenter> membersInjector,
            javax.a.a_2<NetworkStateManager> networkStateProvider,
            javax.a.a_2<OrderInteractor> repositoryProvider,
            javax.a.a_2<TicketRepository> interactorProvider) {
        // The null checks are asserts only, so they are skipped when assertions are disabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public PaymentPresenter get() {
        // The constructor argument order must match PaymentPresenter: network state, order
        // interactor, ticket repository.
        return b.a.c_2.a(
                membersInjector,
                new PaymentPresenter(
                        networkStateProvider.a(), repositoryProvider.a(), interactorProvider.a()));
    }

    public static b.a.b_2<PaymentPresenter> create(b.a_2<PaymentPresenter> membersInjector,
                                                   javax.a.a_2<NetworkStateManager> networkStateProvider,
                                                   javax.a.a_2<OrderInteractor> repositoryProvider,
                                                   javax.a.a_2<TicketRepository> interactorProvider) {
        return new PaymentPresenterFactory(membersInjector, networkStateProvider, repositoryProvider, interactorProvider);
    }
}
