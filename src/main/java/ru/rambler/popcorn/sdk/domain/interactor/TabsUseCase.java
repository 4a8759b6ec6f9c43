/*
 * Fetches the Category list for tabs through PolicyFetcher, with localSource as the cached path
 * and remoteSource as the remote path. Both paths query by the same key, built from the current
 * server's domain URL, the fixed tabsKey and the selected city's URL suffix. The request itself is
 * never read.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.badge.Category;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.SearchRepository;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchRequest;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;

public class TabsUseCase extends PolicyFetcher<List<Category>, FetchRequest<List<Category>>> {
    private final String tabsKey = "tabs_key";
    private final SearchRepository localSource;
    private final SearchRepository remoteSource;
    private final CityRepository config;

    public TabsUseCase(CityRepository config,
                       SearchRepository localSource,
                       SearchRepository remoteSource,
                       RequestCache cache,
                       rx.Scheduler observeScheduler,
                       rx.Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.config = config;
    }

    @Override
    protected rx.Observable<List<Category>> fetchCached(FetchRequest<List<Category>> request) {
        return localSource.search(keyFor(request));
    }

    @Override
    protected rx.Observable<List<Category>> fetchRemote(FetchRequest<List<Category>> request) {
        return remoteSource.search(keyFor(request));
    }

    @Override
    protected String keyFor(FetchRequest<List<Category>> request) {
        // The key changes when the server or the selected city changes. concat runs before the +
        // join, so domain D and suffix s give Dtabs_keys.
        return ApiConfig.getCurrentServer().getDomainUrl() + tabsKey
                .concat(config.getSelectedCity().getUrlSuffix());
    }

}
