/*
 * Fetches featured schedules from the network for the device's location, caches each response and
 * maps it to Schedule models. Location emissions go through FeaturedLocationFunc to the API, and
 * errors pass ApiErrorTransformer and the retry handler. Then FeaturedQueryFunc writes the cache
 * and FeaturedListFunc maps the result.
 */
package ru.rambler.popcorn.sdk.data.featured;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.CitiesRepository;

public class FeaturedRemoteRepository implements CitiesRepository {
    /**
     * This field, mapper and cacheStore are package-private because the helper functions in this
     * package read them directly.
     */
    final ApiService apiService;
    private final CityLocator locationProvider;
    private final NetworkStateManager networkState;
    final ItemListMapper mapper;
    final CacheStore cacheStore;
    private final RetryHandlerProvider scheduler;

    public FeaturedRemoteRepository(ApiService apiService, CityLocator locationProvider,
                                       NetworkStateManager networkState, ItemListMapper mapper, CacheStore cacheStore, RetryHandlerProvider scheduler) {
        this.apiService = apiService;
        this.locationProvider = locationProvider;
        this.networkState = networkState;
        this.mapper = mapper;
        this.cacheStore = cacheStore;
        this.scheduler = scheduler;
    }

    /**
     * retryWhen sits before the cache write, so a retry resubscribes to the location observable
     * and repeats the request. Only a successful response reaches FeaturedQueryFunc and gets
     * cached, and mapping runs after the write, on whatever items the put observable emits.
     */
    @Override
    public rx.Observable<List<Schedule>> getCities(String query) {
        // loads by current location, stores the response in the cache, then maps it
        return locationProvider.getLocationObservable()
                .flatMap(FeaturedLocationFunc.create(this))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(FeaturedQueryFunc.create(this, query))
                .map(FeaturedListFunc.create(this));
    }
}
