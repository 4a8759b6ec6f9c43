/*
 * Supplies EventScheduleRepository instances for Dagger. It stores a members injector and one
 * Provider for each constructor dependency. get reads every provider, builds a fresh repository
 * and passes it through the members injector before returning it. create is a static shortcut to
 * the constructor.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import javax.inject.Provider;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class EventScheduleRepositoryFactory
        implements dagger.internal.Factory {

    /**
     * Runs on every new repository after construction, so it fills injected fields or methods that
     * the constructor leaves alone.
     */
    private final dagger.MembersInjector<EventScheduleRepository> membersInjector;

    private final Provider<ApiService> apiServiceProvider;

    /**
     * Provides the RetryHandlerProvider that reaches the repository constructor as its scheduler
     * parameter.
     */
    private final Provider<RetryHandlerProvider> buyTicketProvider;

    private final Provider<CacheStore> cacheProvider;

    /**
     * Provides the CityLocator that the repository stores as source and that getEvents subscribes
     * to for locations.
     */
    private final Provider<CityLocator> schedulerProvider;

    private final Provider<NetworkStateManager> networkStateProvider;

    private final Provider<SessionGroupMapper> mapperProvider;

    public EventScheduleRepositoryFactory(
            dagger.MembersInjector<EventScheduleRepository> membersInjector,
            Provider<ApiService> apiServiceProvider,
            Provider<RetryHandlerProvider> buyTicketProvider,
            Provider<CacheStore> cacheProvider,
            Provider<CityLocator> schedulerProvider,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<SessionGroupMapper> mapperProvider) {
        // These asserts catch null arguments only when assertions are enabled; otherwise a null
        // provider is kept and throws on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert buyTicketProvider != null;
        this.buyTicketProvider = buyTicketProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Arguments are taken by position in constructor order: apiService, retry handler, cache,
     * locator, network state, mapper. Any change to the constructor's parameter order must be
     * mirrored here. injectMembers returns the same object after the injector has run, so each
     * call yields one new repository.
     */
    public EventScheduleRepository get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new EventScheduleRepository(
                        apiServiceProvider.get(),
                        buyTicketProvider.get(),
                        cacheProvider.get(),
                        schedulerProvider.get(),
                        networkStateProvider.get(),
                        mapperProvider.get()));
    }

    /**
     * Static entry point that forwards all seven arguments to the constructor as given.
     */
    public static dagger.internal.Factory<EventScheduleRepository> create(
            dagger.MembersInjector<EventScheduleRepository> membersInjector,
            Provider<ApiService> apiServiceProvider,
            Provider<RetryHandlerProvider> buyTicketProvider,
            Provider<CacheStore> cacheProvider,
            Provider<CityLocator> schedulerProvider,
            Provider<NetworkStateManager> networkStateProvider,
            Provider<SessionGroupMapper> mapperProvider) {
        return new EventScheduleRepositoryFactory(
                membersInjector,
                apiServiceProvider,
                buyTicketProvider,
                cacheProvider,
                schedulerProvider,
                networkStateProvider,
                mapperProvider);
    }
}
