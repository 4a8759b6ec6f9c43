package ru.rambler.kassa.sdk.api.services.impl;

import b.a.b_2;
import javax.a.a_2;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

/**
 * Builds a ScheduleService from five providers, reading each provider every time a service is
 * created.
 */
public final class ScheduleServiceFactory implements b_2<ScheduleService> {
    private final a_2<ApiService> apiServiceProvider;
    private final a_2<CityLocator> cityLocatorProvider;
    private final a_2<NetworkStateManager> networkStateManagerProvider;
    private final a_2<DtoMapper> mapperProvider;
    private final a_2<RetryHandlerProvider> retryHandlerProvider;

    @Override
    public ScheduleService a() {
        return createScheduleService();
    }

    public ScheduleServiceFactory(a_2<ApiService> apiServiceProvider, a_2<DtoMapper> mapperProvider, a_2<RetryHandlerProvider> retryHandlerProvider,
                                  a_2<CityLocator> cityLocatorProvider, a_2<NetworkStateManager> networkStateManagerProvider) {
        // The asserts run only when assertions are enabled; otherwise a null provider fails later,
        // when a service is created.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert retryHandlerProvider != null;
        this.retryHandlerProvider = retryHandlerProvider;
        assert cityLocatorProvider != null;
        this.cityLocatorProvider = cityLocatorProvider;
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
    }

    /**
     * The argument order must match the ScheduleService constructor, which takes the mapper second
     * and the city locator fourth.
     */
    public ScheduleService createScheduleService() {
        return new ScheduleService(
                apiServiceProvider.a(),
                mapperProvider.a(),
                retryHandlerProvider.a(),
                cityLocatorProvider.a(),
                networkStateManagerProvider.a());
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static b_2<ScheduleService> create(
            a_2<ApiService> apiServiceProvider,
            a_2<DtoMapper> mapperProvider,
            a_2<RetryHandlerProvider> retryHandlerProvider,
            a_2<CityLocator> cityLocatorProvider,
            a_2<NetworkStateManager> networkStateManagerProvider) {
        return new ScheduleServiceFactory(apiServiceProvider, mapperProvider, retryHandlerProvider, cityLocatorProvider, networkStateManagerProvider);
    }
}
