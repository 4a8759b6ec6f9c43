/*
 * Loads movie listings tagged "now" and "soon" for the selected city through PolicyFetcher.
 * fetchRemote and fetchCached each run a tag search against one of two TagsSearchRepository
 * instances, under a key built from server and city. The protected getters let SoonMoviesUseCase
 * reuse the repositories and city source while replacing the key and tags.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.Arrays;
import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.TagsSearchRepository;

public class NowMoviesUseCase extends PolicyFetcher<List<PagedResponse<Event2>>, CachingFetcher.FetchRequest<List<PagedResponse<Event2>>>> {
    private final TagsSearchRepository remoteMovies;
    private final TagsSearchRepository localMovies;
    private final CityRepository config;

    public NowMoviesUseCase(final CityRepository cityRepository,
                            final TagsSearchRepository remoteMovies,
                            final TagsSearchRepository localMovies,
                            final RequestCache cache,
                            final rx.Scheduler observeScheduler,
                            final rx.Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.remoteMovies = remoteMovies;
        this.localMovies = localMovies;
        config = cityRepository;
    }

    /**
     * These getters exist so subclasses can reach the private repositories and city source.
     */
    protected TagsSearchRepository getRemoteMovies() {
        return remoteMovies;
    }

    protected TagsSearchRepository getLocalMovies() {
        return localMovies;
    }

    protected CityRepository getConfig() {
        return config;
    }

    @Override
    protected String keyFor(FetchRequest<List<PagedResponse<Event2>>> request) {
        // With domain D and city suffix S the key is D + "movies_now" + S, so listings are keyed
        // per server and city.
        return ApiConfig.getCurrentServer().getDomainUrl() + "movies_now".concat(config.getSelectedCity().getKeySuffix());
    }

    @Override
    protected rx.Observable<List<PagedResponse<Event2>>> fetchRemote(FetchRequest<List<PagedResponse<Event2>>> request) {
        // Both tags are requested together, and the key is passed along to the repository.
        return localMovies.searchByTags(Arrays.asList("now", "soon"), keyFor(request));
    }

    @Override
    protected rx.Observable<List<PagedResponse<Event2>>> fetchCached(FetchRequest<List<PagedResponse<Event2>>> request) {
        return remoteMovies.searchByTags(Arrays.asList("now", "soon"), keyFor(request));
    }
}
