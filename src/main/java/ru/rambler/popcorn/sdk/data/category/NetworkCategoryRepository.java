/*
 * Fetches categories from the API for the user's location or chosen city, stores the raw TypesDto
 * in a CacheStore under the query and maps it to Category objects. search builds one Observable
 * chain: ToCategoriesFunc picks the request, ApiErrorTransformer and the retry handler deal with
 * failures, CategorySearchFunc writes the cache and CategoryListMapFunc maps the result. The api,
 * locationProvider, cityProvider and cache fields are package-visible because those helper
 * functions read them.
 */
package ru.rambler.popcorn.sdk.data.category;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.option.OptionGroupMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.SearchRepository;

public class NetworkCategoryRepository implements SearchRepository {

    final ApiService api;

    final CityLocator locationProvider;

    final CityRepository cityProvider;

    final CacheStore cache;

    private final NetworkStateManager networkState;

    private final OptionGroupMapper mapper;

    private final RetryHandlerProvider scheduler;

    public NetworkCategoryRepository(ApiService api,
                                     CityLocator locationprovider,
                                     CityRepository cityProvider,
                                     NetworkStateManager networkState,
                                     OptionGroupMapper mapper,
                                     CacheStore cache,
                                     RetryHandlerProvider scheduler) {
        this.api = api;
        this.locationProvider = locationprovider;
        this.cityProvider = cityProvider;
        this.networkState = networkState;
        this.mapper = mapper;
        this.cache = cache;
        this.scheduler = scheduler;
    }

    @Override
    public rx.Observable<List<Category>> search(final String query) {
        // isNearCity is read once, when search is called, not when the Observable is subscribed; a
        // retry resubscribes and reruns ToCategoriesFunc, so the request is made again, but with
        // that same flag.
        return rx.Observable.just(locationProvider.isNearCity())
                .flatMap(ToCategoriesFunc.create(this))
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(CategorySearchFunc.create(this, query))
                .map(CategoryListMapFunc.create(mapper));
    }
}
