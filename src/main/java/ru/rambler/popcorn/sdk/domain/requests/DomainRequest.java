/*
 * Fetches paged venue search results for a path, scoped to the city currently selected in
 * CityRepository. It supplies PolicyFetcher with a key and with remote and cached
 * SearchResultRepository sources, which receive both the key and the raw path. Its request
 * factories return PathRequest, so callers can set the path that keyFor, fetchRemote and
 * fetchCached all read. A path must be set before fetching.
 */
package ru.rambler.popcorn.sdk.domain.requests;

import rx.Observable;
import rx.Scheduler;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.SearchResultRepository;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;

public class DomainRequest extends PolicyFetcher<List<PagedResult<Venue>>, PathRequest> {

    private final CityRepository cityRepository;
    private final SearchResultRepository cachedSearch;
    private final SearchResultRepository remoteSearch;

    public DomainRequest(CityRepository cityRepository,
                         SearchResultRepository cachedSearch,
                         SearchResultRepository remoteSearch,
                         RequestCache cache,
                         Scheduler observeScheduler,
                         Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.cachedSearch = cachedSearch;
        this.remoteSearch = remoteSearch;
        this.cityRepository = cityRepository;
    }

    @Override
    protected String keyFor(PathRequest request) {
        return ApiConfig.getCurrentServer().getDomainUrl() + request.getPath().concat(cityRepository.getSelectedCity().toCoordinatesParam());
    }

    @Override
    protected Observable<List<PagedResult<Venue>>> fetchRemote(PathRequest request) {
        // The repository receives the full key and the bare path separately. keyFor reads the
        // selected city again at this point, so a city change between calls gives a different key.
        return remoteSearch.searchResults(keyFor(request), request.getPath());
    }

    @Override
    protected Observable<List<PagedResult<Venue>>> fetchCached(PathRequest request) {
        return cachedSearch.searchResults(keyFor(request), request.getPath());
    }

    @Override
    public PathRequest newDefaultRequest() {
        return new PathRequest(this);
    }

    @Override
    public PathRequest request(CachingFetcher.FetchPolicy policy) {
        return new PathRequest(this, policy);
    }
}
