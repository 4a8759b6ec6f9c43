/*
 * Loads a movie's schedule near the user's current location. fetchSchedules starts from the
 * locator's location stream and requests schedules for each emitted location through
 * ScheduleLocationFunc, with API error translation and retry. Each raw EventScheduleDto is stored
 * under the cache key through ScheduleCacheFunc, then mapped to Event2 through ScheduleMapFunc.
 */
package ru.rambler.popcorn.sdk.data.schedule;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.schedule.EventRefMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public class MovieScheduleRepository{
    /**
     * api and cache are package-private so the helper functions can use them.
     */
    final ApiService api;
    private final EventRefMapper mapper;
    private final NetworkStateManager networkState;
    private final CityLocator locationSource;
    final CacheStore cache;
    private final RetryHandlerProvider scheduler;

    public MovieScheduleRepository(ApiService api, EventRefMapper ref, NetworkStateManager networkState, CityLocator locationSource, CacheStore cache, RetryHandlerProvider scheduler) {
        this.api = api;
        this.mapper =ref;
        this.networkState = networkState;
        this.locationSource = locationSource;
        this.cache = cache;
        this.scheduler = scheduler;
    }

    public rx.Observable<Event2> fetchSchedules(long movieId, String search, String cacheKey) {
        // The request is built inside flatMap, so every location the stream emits triggers a fresh
        // schedule request. retryWhen resubscribes to the whole chain above it, including the
        // location stream.
        return locationSource.getLocationObservable()
                .flatMap(ScheduleLocationFunc.create(this, movieId, search))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(ScheduleCacheFunc.create(this, cacheKey))
                .map(ScheduleMapFunc.create(mapper));
    }
}
