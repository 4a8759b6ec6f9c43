/*
 * Request for a lat-lng search that carries a search query and is bound to the fetcher that builds
 * it, optionally with a caller-chosen FetchPolicy. The setter returns this for chaining. The query
 * must be set before fetching, because LatLngSearchUseCase concatenates it into the cache key.
 */
package ru.rambler.popcorn.sdk.domain.search;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class LatLngSearchParams extends CachingFetcher.FetchRequest<List<ModelInfo>> {
    private String searchQuery;

    protected LatLngSearchParams(CachingFetcher<List<ModelInfo>, ? extends CachingFetcher.FetchRequest<List<ModelInfo>>> fetcher) {
        super(fetcher);
    }

    protected LatLngSearchParams(CachingFetcher<List<ModelInfo>, ? extends CachingFetcher.FetchRequest<List<ModelInfo>>> fetcher,
                                 CachingFetcher.FetchPolicy type) {
        super(fetcher, type);
    }

    public LatLngSearchParams setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        return this;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
