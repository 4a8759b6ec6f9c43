/*
 * Serves featured schedules from the cache alone: it reads the ScheduleListDto stored under the
 * query key and maps it through FeaturedMapFunc.
 */
package ru.rambler.popcorn.sdk.data.featured;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleListDto;
import ru.rambler.popcorn.sdk.data.mapper.catalog.ItemListMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.CitiesRepository;

public class FeaturedRepositoryImpl implements CitiesRepository {
    final ItemListMapper mapper;
    private final CacheStore cacheStore;

    public FeaturedRepositoryImpl(CacheStore cacheStore, ItemListMapper mapper) {
        this.cacheStore = cacheStore;
        this.mapper = mapper;
    }

    /**
     * The lookup key is the query string, the same key FeaturedQueryFunc writes under. When both
     * repositories share one CacheStore, a remote load for a query fills the entry this method
     * reads.
     */
    @Override
    public rx.Observable<List<Schedule>> getCities(String query) {
        // cached entries stay valid for 10 minutes
        return cacheStore.getWithExpiry(query, ScheduleListDto.class, 600000L).map(FeaturedMapFunc.create(this));
    }
}
