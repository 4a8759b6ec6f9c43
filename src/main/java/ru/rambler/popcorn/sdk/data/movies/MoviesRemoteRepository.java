/*
 * Searches movies by tags over the network, caches each response under the query and maps its
 * sections. The near-city flag picks the request inside MoviesLocationFunc, and errors pass
 * ApiErrorTransformer and the retry handler. MoviesQueryFunc then writes the cache and
 * MoviesListFunc maps the result. Only the tags reach the API; the query serves only as the cache
 * key.
 */
package ru.rambler.popcorn.sdk.data.movies;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.TagsSearchRepository;

public class MoviesRemoteRepository implements TagsSearchRepository {
    /**
     * Every field except networkState and scheduler is package-private because the helper
     * functions in this package read them directly.
     */
    final ApiService apiService;
    final BookingMapper mapper;
    final CityLocator locationProvider;
    private final NetworkStateManager networkState;
    final CityRepository cityProvider;
    final CacheStore cacheStore;
    private final RetryHandlerProvider scheduler;

    public MoviesRemoteRepository(ApiService apiService, BookingMapper mapper, CityLocator locationProvider,
                      NetworkStateManager networkState, CityRepository cityProvider, CacheStore cacheStore, RetryHandlerProvider scheduler) {
        this.apiService = apiService;
        this.mapper = mapper;
        this.locationProvider = locationProvider;
        this.networkState = networkState;
        this.cityProvider = cityProvider;
        this.cacheStore = cacheStore;
        this.scheduler = scheduler;
    }

    /**
     * Observable.just evaluates isNearCity once, when searchByTags is called, so every retry keeps
     * that same flag. MoviesLocationFunc still re-reads the location or the city on each retry. A
     * failed request is never cached, because the cache write comes after retryWhen.
     */
    @Override
    public rx.Observable<List<PagedResponse<Event2>>> searchByTags(List<String> tags, String query) {
        // loads by location or by selected city, stores the response in the cache, then maps it
        return rx.Observable.just(locationProvider.isNearCity())
                .flatMap(MoviesLocationFunc.create(this, tags))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(MoviesQueryFunc.create(this, query))
                .map(MoviesListFunc.create(this));
    }
}
