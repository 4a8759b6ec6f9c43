/*
 * Serves movie search results from the cache alone, reading the SectionListDto stored under the
 * query and mapping its sections.
 */
package ru.rambler.popcorn.sdk.data.movies;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.section.SectionListDto;
import ru.rambler.popcorn.sdk.data.mapper.section.BookingMapper;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.TagsSearchRepository;

public class MoviesRepositoryImpl implements TagsSearchRepository {
    final BookingMapper mapper;
    private final CacheStore cacheStore;

    public MoviesRepositoryImpl(BookingMapper mapper, CacheStore cacheStore) {
        this.mapper = mapper;
        this.cacheStore = cacheStore;
    }

    /**
     * The lookup keys on the query string alone, the same key MoviesQueryFunc writes under. When
     * both repositories share one CacheStore, a remote search with that query fills this entry,
     * whatever tags it used.
     */
    @Override
    public rx.Observable<List<PagedResponse<Event2>>> searchByTags(List<String> tags, String query) {
        // cached entries stay valid for one hour
        return cacheStore.getWithExpiry(query, SectionListDto.class, 3600000L).map(MoviesMapFunc.create(this));
    }
}
