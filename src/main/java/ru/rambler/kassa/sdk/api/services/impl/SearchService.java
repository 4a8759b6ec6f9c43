/*
 * Runs location-aware searches against ApiService. searchResults reads the current location once
 * and sends the query with those coordinates. It then converts API errors, retries via the retry
 * handler and maps the DTO to paged results. searchWithDelay wraps the query in a one-value
 * observable, waits one second, then calls searchResults through SearchFunc. As a result, the
 * location is read only when the delayed value arrives.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.location.Location;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.PlaceEventReference;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

public class SearchService {
    private final ApiService apiService;
    private final NetworkStateManager networkStateManager;
    private final RetryHandlerProvider retryHandlerProvider;
    private final DtoMapper mapper;
    private final CityLocator cityLocator;

    public SearchService(ApiService apiService, DtoMapper mapper, RetryHandlerProvider retryHandlerProvider,
                         CityLocator cityLocator, NetworkStateManager networkStateManager) {
        this.apiService = apiService;
        this.mapper = mapper;
        this.retryHandlerProvider = retryHandlerProvider;
        this.cityLocator = cityLocator;
        this.networkStateManager = networkStateManager;
    }

    public Observable<List<PagedResult<PlaceEventReference>>> searchWithDelay(String str) {
        // delay holds back the single query value, and the completion that follows it, for one
        // second before flatMap starts the request.
        return Observable.create(StringEmitter.create(str)).delay(1L, TimeUnit.SECONDS).flatMap(SearchFunc.create(this));
    }

    public Observable<List<PagedResult<PlaceEventReference>>> searchResults(String str) {
        // The location is read synchronously at call time, not from the location stream. A retry
        // resubscribes to the same request, so it reuses these coordinates.
        Location location = this.cityLocator.getLocation();
        return this.apiService.getSearchResults(str, location.getLatitude(), location.getLongitude())
                .compose(new ApiErrorTransformer(networkStateManager))
                .retryWhen(this.retryHandlerProvider.getRetryHandler())
                .map(SearchResultsMapFunc.create(mapper));
    }

}
