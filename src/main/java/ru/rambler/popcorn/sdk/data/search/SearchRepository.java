/*
 * Returns popular-tag results from the cache alone. It reads the response PopularTagsRepository
 * stores under the same id and maps it to result items.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.Observable;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.TagsRepository;

public class SearchRepository implements TagsRepository {
    final SearchResultMapper mapper;
    private final CacheStore dataSource;

    public SearchRepository(SearchResultMapper mapper, CacheStore dataSource) {
        this.mapper = mapper;
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<ModelInfo>> getTags(String id) {
        // read the cached response and map it to result items
        return dataSource.get(id, SearchResponseDto.class)
                .map(SearchMapFunc.of(this));
    }
}
