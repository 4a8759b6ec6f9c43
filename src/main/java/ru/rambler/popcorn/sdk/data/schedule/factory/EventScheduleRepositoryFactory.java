package ru.rambler.popcorn.sdk.data.schedule.factory;

import javax.a.a_2;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class EventScheduleRepositoryFactory
        implements b.a.b_2 {

    /**
     * The members injector runs on each new instance after it is built.
     */
    private final b.a_2<EventScheduleRepository> membersInjector;

    private final a_2<ApiService> apiServiceProvider;

    private final a_2<RetryHandlerProvider> buyTicketProvider;

    private final a_2<CacheStore> cacheProvider;

    /**
     * Despite the name, this supplies the city locator.
     */
    private final a_2<CityLocator> schedulerProvider;

    private final a_2<NetworkStateManager> networkStateProvider;

    private final a_2<SessionGroupMapper> mapperProvider;

    public EventScheduleRepositoryFactory(
            b.a_2<EventScheduleRepository> membersInjector,
            a_2<ApiService> apiServiceProvider,
            a_2<RetryHandlerProvider> buyTicketProvider,
            a_2<CacheStore> cacheProvider,
            a_2<CityLocator> schedulerProvider,
            a_2<NetworkStateManager> networkStateProvider,
            a_2<SessionGroupMapper> mapperProvider) {
        // Only enforced when assertions are on.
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

    @Override
    public Object a() {
        return get();
    }

    public EventScheduleRepository get() {
        // The repository is built first and then passed to the members injector, which returns it.
        return b.a.c_2.a(
                membersInjector,
                new EventScheduleRepository(
                        apiServiceProvider.a(),
                        buyTicketProvider.a(),
                        cacheProvider.a(),
                        schedulerProvider.a(),
                        networkStateProvider.a(),
                        mapperProvider.a()));
    }

    /**
     * Static entry point that does the same job as the constructor.
     */
    public static b.a.b_2<EventScheduleRepository> create(
            b.a_2<EventScheduleRepository> membersInjector,
            a_2<ApiService> apiServiceProvider,
            a_2<RetryHandlerProvider> buyTicketProvider,
            a_2<CacheStore> cacheProvider,
            a_2<CityLocator> schedulerProvider,
            a_2<NetworkStateManager> networkStateProvider,
            a_2<SessionGroupMapper> mapperProvider) {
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
