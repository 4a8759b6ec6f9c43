/*
 * Dagger Factory that assembles a ScheduleService from five injected providers. The constructor
 * only stores the providers. Each get() call goes through createScheduleService, which pulls a
 * value from every provider and passes them to a new ScheduleService. Whether those instances
 * share dependencies therefore depends on how the providers are scoped. The static create method
 * builds the factory from the same five providers.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

public final class ScheduleServiceFactory implements Factory<ScheduleService> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CityLocator> cityLocatorProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<DtoMapper> mapperProvider;
    private final Provider<RetryHandlerProvider> retryHandlerProvider;

    @Override
    public ScheduleService get() {
        // Delegates to createScheduleService, so each call yields a new ScheduleService and
        // nothing is cached here.
        return createScheduleService();
    }

    public ScheduleServiceFactory(Provider<ApiService> apiServiceProvider, Provider<DtoMapper> mapperProvider, Provider<RetryHandlerProvider> retryHandlerProvider,
                                  Provider<CityLocator> cityLocatorProvider, Provider<NetworkStateManager> networkStateManagerProvider) {
        // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
        // provider is stored, and the NullPointerException appears on the first get().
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

    public ScheduleService createScheduleService() {
        // The argument order must match the ScheduleService constructor: apiService, mapper, retry
        // handler, city locator, then network state manager. This differs from the field
        // declaration order.
        return new ScheduleService(
                apiServiceProvider.get(),
                mapperProvider.get(),
                retryHandlerProvider.get(),
                cityLocatorProvider.get(),
                networkStateManagerProvider.get());
    }

    public static Factory<ScheduleService> create(
            Provider<ApiService> apiServiceProvider,
            Provider<DtoMapper> mapperProvider,
            Provider<RetryHandlerProvider> retryHandlerProvider,
            Provider<CityLocator> cityLocatorProvider,
            Provider<NetworkStateManager> networkStateManagerProvider) {
        // The parameter order matches the constructor, not the field order.
        return new ScheduleServiceFactory(apiServiceProvider, mapperProvider, retryHandlerProvider, cityLocatorProvider, networkStateManagerProvider);
    }
}
