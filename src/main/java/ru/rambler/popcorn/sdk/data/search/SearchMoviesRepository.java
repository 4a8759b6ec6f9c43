/*
 * Serves movie and cinema results from the cache alone. It reads a response of the kind
 * MoviesAndCinemasRepository writes under the same key and maps it to result items.
 */
package ru.rambler.popcorn.sdk.data.search;

import java.util.List;

import rx.Observable;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResponseDto;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchResultMapper;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.LatLngRepository;

public class SearchMoviesRepository implements LatLngRepository {
    final SearchResultMapper mapper;
    private final CacheStore dataSource;

    public SearchMoviesRepository(SearchResultMapper mapper, CacheStore dataSource) {
        this.mapper = mapper;
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<ModelInfo>> getLatLngEvents(String id, String query) {
        // the second argument is the cache key
        return dataSource.get(query, SearchResponseDto.class)
                .map(MoviesSearchMapFunc.of(this));
    }
}
