/*
 * Narrows NowMoviesUseCase to upcoming movies. It reuses the parent's repositories, city source
 * and fetch policy, and changes only the key and the tag list.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.Arrays;
import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.TagsSearchRepository;

public class SoonMoviesUseCase  extends NowMoviesUseCase {

    public SoonMoviesUseCase(final CityRepository cityRepository,
                             final TagsSearchRepository remoteMovies,
                             final TagsSearchRepository localMovies,
                             final RequestCache cache,
                             final rx.Scheduler observeScheduler,
                             final rx.Scheduler subscribeScheduler) {
        super(cityRepository, remoteMovies, localMovies, cache, observeScheduler, subscribeScheduler);
    }

    @Override
    protected String keyFor(FetchRequest<List<PagedResponse<Event2>>> request) {
        // "movies_soon" keeps these results apart from the parent's "movies_now" key for the same
        // server and city.
        return ApiConfig.getCurrentServer().getDomainUrl() + "movies_soon".concat(getConfig().getSelectedCity().getKeySuffix());
    }

    @Override
    protected rx.Observable<List<PagedResponse<Event2>>> fetchRemote(FetchRequest<List<PagedResponse<Event2>>> request) {
        // Only the "soon" tag is searched here, unlike the parent's "now" and "soon".
        return getLocalMovies().searchByTags(Arrays.asList("soon"), keyFor(request));
    }

    @Override
    protected rx.Observable<List<PagedResponse<Event2>>> fetchCached(FetchRequest<List<PagedResponse<Event2>>> request) {
        // Same single tag and key, sent to the other repository.
        return getRemoteMovies().searchByTags(Arrays.asList("soon"), keyFor(request));
    }
}
