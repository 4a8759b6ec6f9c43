/*
 * Dagger factory that builds an OrderInteractor from five providers. Each get() call pulls a value
 * from every provider and constructs a new OrderInteractor, so the factory keeps no instance of
 * its own. Any sharing of the pieces depends on how the providers are scoped. The static create
 * method is an alternative to the constructor.
 */
package ru.rambler.buyticket.payment;

import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.utils.AppPreferences;
import ru.rambler.buyticket.presentation.checkout.PaymentHolder;

public final class RepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<DataMapper> dataSourceProvider;
    private final javax.inject.Provider<BuyTicketApiService> apiServiceProvider;
    private final javax.inject.Provider<AppPreferences> utilsProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
    private final javax.inject.Provider<PaymentHolder> presentationProvider;

    /**
     * The asserts check only when the JVM has assertions enabled. Otherwise a null provider is
     * stored and fails later with NullPointerException in newRepository.
     */
    public RepositoryFactory(javax.inject.Provider<DataMapper> dataSourceProvider, javax.inject.Provider<BuyTicketApiService> apiServiceProvider, javax.inject.Provider<AppPreferences> utilsProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider, javax.inject.Provider<PaymentHolder> presentationProvider) {  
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
    public Object get() {
        // Delegates to newRepository, so both entry points build a new OrderInteractor on every
        // call.
        return newRepository();
    }

    public OrderInteractor newRepository() {  
        // The provider values are passed in the order the OrderInteractor constructor expects:
        // mapper, API service, preferences, network state and payment holder.
        return new OrderInteractor(dataSourceProvider.get(), apiServiceProvider.get(), utilsProvider.get(), networkStateProvider.get(), presentationProvider.get());
    }

    /**
     * Does the same as the constructor, but the factory comes back typed for OrderInteractor.
     */
    public static dagger.internal.Factory<OrderInteractor> create(javax.inject.Provider<DataMapper> dataSourceProvider, javax.inject.Provider<BuyTicketApiService> apiServiceProvider, javax.inject.Provider<AppPreferences> utilsProvider, javax.inject.Provider<NetworkStateManager> networkStateProvider, javax.inject.Provider<PaymentHolder> presentationProvider) {  
        return new RepositoryFactory(dataSourceProvider, apiServiceProvider, utilsProvider, networkStateProvider, presentationProvider);
    }
}
