package ru.rambler.popcorn.sdk.domain.requests;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

/**
 * A fetch request for venue search results that carries the path DomainRequest builds its cache
 * key and source queries from.
 */
public class PathRequest extends CachingFetcher.FetchRequest<List<PagedResult<Venue>>> {

    /**
     * Null until setPath is called; DomainRequest.keyFor needs it to be non-null.
     */
    private String path;

    /**
     * Protected, so outside subclasses, creation goes through DomainRequest's factories in this
     * package.
     */
    protected PathRequest(CachingFetcher<List<PagedResult<Venue>>, ? extends CachingFetcher.FetchRequest<List<PagedResult<Venue>>>> fetcher) {
        super(fetcher);
    }

    protected PathRequest(CachingFetcher<List<PagedResult<Venue>>, ? extends CachingFetcher.FetchRequest<List<PagedResult<Venue>>>> fetcher, CachingFetcher.FetchPolicy policy) {
        super(fetcher, policy);
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns this, so a path can be set in the same expression that creates the request from a
     * factory.
     */
    public PathRequest setPath(String path) {
        this.path = path;
        return this;
    }
}
