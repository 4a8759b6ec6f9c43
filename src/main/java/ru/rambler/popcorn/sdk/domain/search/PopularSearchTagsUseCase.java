/*
 * Loads popular search tags through a policy fetcher that chooses between a remote and a cached
 * TagsRepository. The request carries no parameters of its own. keyFor builds the key from the
 * server domain, the fixed endpoint path and the selected city, and both fetch paths pass that key
 * to the repository as its URI. Results therefore vary only with the server and the city.
 */
package ru.rambler.popcorn.sdk.domain.search;

import rx.Observable;
import rx.Scheduler;

import java.util.List;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import ru.rambler.popcorn.sdk.domain.repository.TagsRepository;

public class PopularSearchTagsUseCase extends PolicyFetcher<List<ModelInfo>,
        CachingFetcher.FetchRequest<List<ModelInfo>>> {
    private final TagsRepository remoteTagsRepository;
    private final TagsRepository cachedTagsRepository;
    /**
     * Final, so every instance uses this one path in its key.
     */
    protected final String endpointPath = "popular_search_tags";
    private final CityRepository config;

    public PopularSearchTagsUseCase(CityRepository config,
                                    TagsRepository remoteTagsRepository,
                                    TagsRepository cachedTagsRepository,
                                    RequestCache cache, Scheduler ioScheduler, Scheduler mainScheduler) {
        super(cache, ioScheduler, mainScheduler);
        this.remoteTagsRepository = remoteTagsRepository;
        this.cachedTagsRepository = cachedTagsRepository;
        this.config = config;
    }

    @Override
    protected Observable<List<ModelInfo>> fetchRemote(
            FetchRequest<List<ModelInfo>> params) {
        return remoteTagsRepository.getTags(keyFor(params));
    }

    @Override
    protected Observable<List<ModelInfo>> fetchCached(
            FetchRequest<List<ModelInfo>> params) {
        return cachedTagsRepository.getTags(keyFor(params));
    }

    @Override
    protected String keyFor(
            FetchRequest<List<ModelInfo>> params) {
        // Domain D with city suffix "spb" gives D + "popular_search_tagsspb"; with no selected
        // city this throws NullPointerException.
        return ApiConfig.getCurrentServer().getDomainUrl() + endpointPath.concat(config.getSelectedCity().getUrlSuffix());
    }
}
