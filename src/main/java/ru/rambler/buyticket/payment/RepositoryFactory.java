package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.utils.AppPreferences;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;

/**
 * Builds a new OrderInteractor from five injected providers; nothing is cached, so each call
 * yields a fresh instance.
 */
public final class RepositoryFactory implements b.a.b_2 {
    private final javax.a.a_2<DataMapper> dataSourceProvider;
    private final javax.a.a_2<BuyTicketApiService> apiServiceProvider;
    private final javax.a.a_2<AppPreferences> utilsProvider;
    private final javax.a.a_2<NetworkStateManager> networkStateProvider;
    private final javax.a.a_2<PaymentHolder> presentationProvider;

    /**
     * Every provider must be non-null. The asserts only fire when assertions are enabled, so a
     * null can otherwise slip through until newRepository runs.
     */
    public RepositoryFactory(javax.a.a_2<DataMapper> dataSourceProvider, javax.a.a_2<BuyTicketApiService> apiServiceProvider, javax.a.a_2<AppPreferences> utilsProvider, javax.a.a_2<NetworkStateManager> networkStateProvider, javax.a.a_2<PaymentHolder> presentationProvider) {  
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert presentationProvider != null;
        this.presentationProvider = presentationProvider;
    }

    @Override
    public Object a() {
        return newRepository();
    }

    /**
     * Each provider is resolved at call time, in constructor order, so the interactor sees
     * whatever instance each provider hands out right now.
     */
    public OrderInteractor newRepository() {  
        return new OrderInteractor(dataSourceProvider.a(), apiServiceProvider.a(), utilsProvider.a(), networkStateProvider.a(), presentationProvider.a());
    }

    /**
     * Static entry point that wraps the five providers in a factory; it performs no checks beyond
     * those in the constructor.
     */
    public static b.a.b_2<OrderInteractor> create(javax.a.a_2<DataMapper> dataSourceProvider, javax.a.a_2<BuyTicketApiService> apiServiceProvider, javax.a.a_2<AppPreferences> utilsProvider, javax.a.a_2<NetworkStateManager> networkStateProvider, javax.a.a_2<PaymentHolder> presentationProvider) {  
        return new RepositoryFactory(dataSourceProvider, apiServiceProvider, utilsProvider, networkStateProvider, presentationProvider);
    }
}
