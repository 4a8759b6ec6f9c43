/*
 * Fetches paged Event2 lists for a ListRequest, reading from localSource on the cached path and
 * from remoteSource on the remote path. Both paths, and the cache key, come from keyFor, which
 * joins the current server's domain URL, the request key and the selected city's URL suffix.
 * request builds ListRequest objects bound to this use case with a chosen FetchPolicy.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.SearchEventsRepository;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;

public class ListUseCase extends PolicyFetcher<List<PagedResponse<Event2>>, ListRequest> {
    private final SearchEventsRepository localSource;
    private final SearchEventsRepository remoteSource;
    private final CityRepository config;

    public ListUseCase(CityRepository config,
                       SearchEventsRepository remoteSource,
                       SearchEventsRepository localSource,
                       RequestCache cache,
                       rx.Scheduler observeScheduler,
                       rx.Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.config = config;
    }

    @Override
    protected rx.Observable<List<PagedResponse<Event2>>> fetchCached(ListRequest request) {
        // Both sources receive the composed key and the bare request key.
        return localSource.searchEvents(keyFor(request), request.getKey());
    }

    @Override
    protected rx.Observable<List<PagedResponse<Event2>>> fetchRemote(ListRequest request) {
        return remoteSource.searchEvents(keyFor(request), request.getKey());
    }

    @Override
    protected String keyFor(ListRequest request) {
        // The request key must be set, because a null key throws NullPointerException on concat.
        // Example: domain D, key k and suffix s give Dks.
        return ApiConfig.getCurrentServer().getDomainUrl()
                + request.getKey().concat(config.getSelectedCity().getUrlSuffix());
    }

    @Override
    public ListRequest request(FetchPolicy fetchPolicy) {
        return new ListRequest(this, fetchPolicy);
    }
}
