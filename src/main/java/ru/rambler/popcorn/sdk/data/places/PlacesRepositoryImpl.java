/*
 * Serves venue search results from the cache alone. It reads a BlockListDto stored under the event
 * id and treats entries older than 24 hours as expired. The blocks of each hit are then mapped
 * through PlacesMapFunc into paged venue lists.
 */
package ru.rambler.popcorn.sdk.data.places;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.dto.block.BlockListDto;
import ru.rambler.popcorn.sdk.data.mapper.SearchItemMapper;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.SearchResultRepository;

public class PlacesRepositoryImpl implements SearchResultRepository {
    /**
     * Package-private so that PlacesMapFunc can reach the mapper.
     */
    final SearchItemMapper mapper;
    private final CacheStore cache;

    public PlacesRepositoryImpl(SearchItemMapper mapper, CacheStore cache) {
        this.mapper = mapper;
        this.cache = cache;
    }

    @Override
    public rx.Observable<List<PagedResult<Venue>>> searchResults(String eventId, String date) {
        // TimeUnit turns 24 hours into 86,400,000 milliseconds, which is the expiry window handed
        // to the cache.
        return cache.getWithExpiry(eventId, BlockListDto.class, TimeUnit.HOURS.toMillis(24))
                .map(PlacesMapFunc.create(this));
    }
}
