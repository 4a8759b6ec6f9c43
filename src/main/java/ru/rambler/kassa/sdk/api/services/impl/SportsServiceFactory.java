/*
 * Dagger factory that builds a SportsService from seven providers. The constructor stores the
 * providers, and get or createSportsService asks each of them for a value on every call. Nothing
 * is cached here, so each get builds a new SportsService around whatever the providers return, for
 * example a shared Context.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.ui3.OrderSummaryMapper;

public final class SportsServiceFactory
    implements Factory
{

    private final Provider<Context> context;
    private final Provider<ApiService> apiService;
    private final Provider<DtoMapper> domainService;
    private final Provider<RetryHandlerProvider> buyTicketApi;
    private final Provider<OrderSummaryMapper> locationHelper;
    private final Provider<CityLocator> geoService;
    private final Provider<NetworkStateManager> networkState;

    @Override
    public Object get()
    {
        return createSportsService();
    }

    public SportsServiceFactory(Provider<Context> context, Provider<ApiService> apiService, Provider<DtoMapper> domainService, Provider<RetryHandlerProvider> buyTicketApi, Provider<OrderSummaryMapper> locationHelper, Provider<CityLocator> geoService, Provider<NetworkStateManager> networkState)
    {
        // The null checks are Java asserts, so they only run with assertions enabled; otherwise a
        // null provider is stored and fails later at get.
        assert(context != null);

        this.context = context;
        assert(apiService != null);
        this.apiService = apiService;
        assert(domainService != null);
        this.domainService = domainService;
        assert(buyTicketApi != null);
        this.buyTicketApi = buyTicketApi;
        assert(locationHelper != null);
        this.locationHelper = locationHelper;
        assert(geoService != null);
        this.geoService = geoService;
        assert(networkState != null);
        this.networkState = networkState;
    }

    public SportsService createSportsService()
    {
        // Values are taken in the exact order of the SportsService constructor: context, api,
        // mapper, retry handler, summary mapper, locator, network state.
        return new SportsService(context.get(), apiService.get(), domainService.get(), buyTicketApi.get(), locationHelper.get(), geoService.get(), networkState.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory<SportsService>, with the same
     * argument order as the constructor.
     */
    public static Factory<SportsService> create(Provider<Context> context, Provider<ApiService> apiService, Provider<DtoMapper> domainService, Provider<RetryHandlerProvider> buyTicketApi, Provider<OrderSummaryMapper> locationHelper, Provider<CityLocator> geoService, Provider<NetworkStateManager> networkState)
    {
        return new SportsServiceFactory(context, apiService, domainService, buyTicketApi, locationHelper, geoService, networkState);
    }


}
