/*
 * Dagger factory that builds a SearchService from five providers. The constructor stores the
 * providers, and get or createSearchService asks each of them for a value at call time. Nothing is
 * cached here, so each get builds a new SearchService around whatever the providers return. That
 * can be shared instances or new ones, depending on how each provider is scoped.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

public final class SearchServiceFactory
    implements Factory
{

    private final Provider<ApiService> apiService;
    private final Provider<DtoMapper> domainService;
    private final Provider<RetryHandlerProvider> buyTicketApi;
    private final Provider<CityLocator> geoService;
    private final Provider<NetworkStateManager> networkState;

    @Override
    public Object get()
    {
        return createSearchService();
    }

    public SearchServiceFactory(Provider<ApiService> apiService, Provider<DtoMapper> domainService, Provider<RetryHandlerProvider> buyTicketApi, Provider<CityLocator> geoService, Provider<NetworkStateManager> networkState)
    {
        // These asserts run only when the JVM has assertions enabled, for example with -ea;
        // otherwise a null provider is stored and fails later at get.
        assert(apiService != null);

        this.apiService = apiService;
        assert(domainService != null);

        this.domainService = domainService;
        assert(buyTicketApi != null);

        this.buyTicketApi = buyTicketApi;
        assert(geoService != null);

        this.geoService = geoService;
        assert(networkState != null);

        this.networkState = networkState;
    }

    public SearchService createSearchService()
    {
        // Providers are read in constructor parameter order, which must match the SearchService
        // constructor signature.
        return new SearchService(apiService.get(), domainService.get(), buyTicketApi.get(), geoService.get(), networkState.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory<SearchService>, with the same
     * argument order as the constructor.
     */
    public static Factory<SearchService> create(Provider<ApiService> apiService, Provider<DtoMapper> domainService, Provider<RetryHandlerProvider> buyTicketApi, Provider<CityLocator> geoService, Provider<NetworkStateManager> networkState)
    {
        return new SearchServiceFactory(apiService, domainService, buyTicketApi, geoService, networkState);
    }


}
