/*
 * Runs a lat-lng event search through a policy fetcher that reads from either a cached repository
 * or a remote one. Both fetch paths and keyFor take their string from buildUrl, so the cache key
 * and the URL handed to the repositories match. Requests come from createParams, with or without a
 * FetchPolicy. newDefaultRequest and request delegate to those factories.
 */
package ru.rambler.popcorn.sdk.domain.search;

import rx.Observable;
import rx.Scheduler;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.LatLngRepository;

public class LatLngSearchUseCase extends PolicyFetcher<List<ModelInfo>, LatLngSearchParams> {
    private final LatLngRepository cachedRepository;
    private final LatLngRepository remoteRepository;
    private final CityRepository config;

    public LatLngSearchUseCase(CityRepository config,
                               LatLngRepository cachedRepository,
                               LatLngRepository remoteRepository,
                               RequestCache cache, Scheduler ioScheduler, Scheduler mainScheduler) {
        super(cache, ioScheduler, mainScheduler);
        this.cachedRepository = cachedRepository;
        this.remoteRepository = remoteRepository;
        this.config = config;
    }

    @Override
    protected Observable<List<ModelInfo>> fetchRemote(LatLngSearchParams params) {
        // The URL is passed along with the query so the remote result can be stored under the same
        // key that fetchCached reads.
        return remoteRepository.getLatLngEvents(params.getSearchQuery(), buildUrl(params));
    }

    @Override
    protected Observable<List<ModelInfo>> fetchCached(LatLngSearchParams params) {
        return cachedRepository.getLatLngEvents(params.getSearchQuery(), buildUrl(params));
    }

    @Override
    protected String keyFor(LatLngSearchParams params) {
        return buildUrl(params);
    }

    protected String buildUrl(LatLngSearchParams params) {
        // Joins the server domain URL, the literal endpoint name, the query and the selected
        // city's suffix. For example, domain D, query "55.7" and suffix "msk" give D +
        // "events_lat_lng_search55.7msk". A null query or no selected city throws
        // NullPointerException here.
        return ApiConfig.getCurrentServer().getDomainUrl() + "events_lat_lng_search".concat(params.getSearchQuery().concat(config.getSelectedCity().getUrlSuffix()));
    }

    public LatLngSearchParams createParams() {
        return new LatLngSearchParams(this);
    }

    public LatLngSearchParams createParams(FetchPolicy type) {
        return new LatLngSearchParams(this, type);
    }

    @Override
    public LatLngSearchParams newDefaultRequest() {
        return createParams();
    }

    /**
     * Lets the base fetcher build a request with an explicit policy while keeping it bound to this
     * use case.
     */
    @Override
    public LatLngSearchParams request(FetchPolicy type) {
        return createParams(type);
    }
}
