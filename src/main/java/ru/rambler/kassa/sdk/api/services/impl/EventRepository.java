/*
 * Loads concerts, movies and performances for the current location. Each public method follows the
 * same path: the CityLocator's location observable, a flatMap into the matching API request,
 * ApiErrorTransformer, the retry handler, and a map that turns the sections DTO into paged event
 * lists. The helper mappers receive this repository and call apiService on it. The repository
 * keeps no mutable state.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.Collections;
import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

public class EventRepository {

    private final DtoMapper dtoMapper;
    private final RetryHandlerProvider retryHandlerProvider;
    /**
     * Package-private so the location mappers can start API requests through it.
     */
    final ApiService apiService;
    private final CityLocator locationProvider;
    private final NetworkStateManager networkState;

    public EventRepository(ApiService apiService,
                           DtoMapper dtoMapper,
                           RetryHandlerProvider retryHandlerProvider,
                           CityLocator locationProvider,
                           NetworkStateManager networkState) {
        this.apiService = apiService;
        this.dtoMapper = dtoMapper;
        this.retryHandlerProvider = retryHandlerProvider;
        this.locationProvider = locationProvider;
        this.networkState = networkState;
    }

    public rx.Observable<List<PagedResult<Event>>> getConcerts() {
        // retryWhen sits after flatMap, so a retry resubscribes the whole upstream, including the
        // location observable, not just the failed request. If the locator emits several fixes,
        // each starts a request and the results are merged.
        return locationProvider.getLocationObservable()
                .flatMap(ConcertsLocationMapper.create(this))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(ConcertsSectionMapper.create(dtoMapper));
    }

    public rx.Observable<List<PagedResult<Event>>> getMovies() {
        // Passes an empty genre list, so the movies request is made with no genres.
        return getMoviesFiltered(Collections.<String>emptyList());
    }

    public rx.Observable<List<PagedResult<Event>>> getMoviesFiltered(final List<String> genres) {
        return locationProvider.getLocationObservable()
                .flatMap(MoviesLocationMapper.create(this, genres))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(MoviesSectionMapper.create(dtoMapper));

    }

    public rx.Observable<List<PagedResult<Event>>> getPerformances() {
        return locationProvider.getLocationObservable()
                .flatMap(PerformancesLocationMapper.create(this))
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(PerformancesSectionMapper.create(dtoMapper));
    }
}
