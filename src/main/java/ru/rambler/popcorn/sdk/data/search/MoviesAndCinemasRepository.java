/*
 * Fetches movie and cinema search results from the API, writes the raw response into a cache
 * store, and emits it mapped to a list of result items. The public method builds an Rx chain whose
 * steps live in three helper functions. Two of them read this class's package-private fields, so
 * those fields must stay visible within the package.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.Observable;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.LatLngRepository;

public class MoviesAndCinemasRepository implements LatLngRepository {

    final ApiService api;
    private final SearchResultMapper mapper;
    final CityLocator locationSource;
    final CityRepository regionProvider;
    private final NetworkStateManager networkState;
    final CacheStore dataSource;
    private final RetryHandlerProvider scheduler;

    public MoviesAndCinemasRepository(ApiService api, SearchResultMapper mapper, CityLocator locationSource, CityRepository regionProvider, NetworkStateManager networkState, CacheStore dataSource, RetryHandlerProvider scheduler) {
        this.api = api;
        this.mapper = mapper;
        this.locationSource = locationSource;
        this.regionProvider = regionProvider;
        this.networkState = networkState;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    /**
     * isNearCity() is evaluated once, when this method is called, not on subscription. The retry
     * handler resubscribes only the fetch step, so each retry reads the last location again but
     * keeps the same flag. The cache write and the mapping run after the retry, so their errors go
     * straight to the subscriber.
     */
    @Override
    public Observable<List<ModelInfo>> getLatLngEvents(String id, String query) {
        // the first argument is sent to the api, the second is the cache key
        return Observable.just(locationSource.isNearCity())
                .flatMap(MoviesFetchFunc.of(this, id))
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(MoviesMapFunc.of(this, query))
                .map(MoviesResponseMapFunc.of(mapper));
    }
}
