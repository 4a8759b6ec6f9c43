/*
 * Loads popular search tags from the API, using either coordinates or the selected city, caches
 * the response under the caller's id and emits it as result items. getTags chains three helper
 * functions. Two of them read this class's package-private fields. SearchRepository reads cache
 * entries by the same kind of id.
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
import ru.rambler.popcorn.sdk.domain.repository.TagsRepository;

public class PopularTagsRepository implements TagsRepository {

    final ApiService api;
    private final SearchResultMapper mapper;
    final CityLocator locationSource;
    final CityRepository regionProvider;
    private final NetworkStateManager networkState;
    final CacheStore dataSource;
    private final RetryHandlerProvider scheduler;

    public PopularTagsRepository(ApiService api, SearchResultMapper mapper, CityLocator locationSource, CityRepository regionProvider, NetworkStateManager networkState, CacheStore dataSource, RetryHandlerProvider scheduler) {
        this.api = api;
        this.mapper = mapper;
        this.locationSource = locationSource;
        this.regionProvider = regionProvider;
        this.networkState = networkState;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<ModelInfo>> getTags(String id) {
        // load from the api, store the response in the cache under the id, then map it
        return Observable.just(locationSource.isNearCity())
                .flatMap(PopularTagsFetchFunc.of(this))
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(PopularTagsMapFunc.of(this, id))
                .map(SearchResponseMapFunc.of(mapper));
    }
}
