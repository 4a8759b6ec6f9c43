/*
 * Serves schedules straight from CacheStore without making a request. getEvents reads the
 * EventScheduleDto stored under the key with an expiry limit and maps it through
 * SessionGroupMapper using MapScheduleFunc.
 */
package ru.rambler.popcorn.sdk.data.schedule.cached;

import rx.Observable;
import java.util.List;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionGroupMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.EventsRepository;

public class CachedScheduleRepository implements EventsRepository {

    private final SessionGroupMapper mapper;
    private final CacheStore cache;

    public CachedScheduleRepository(final SessionGroupMapper mapper, final CacheStore cache) {
        this.mapper = mapper;
        this.cache = cache;
    }

    @Override
    public Observable<List<Schedule>> getEvents(final long now, final String sort, final String key) {
        // 5 * 60 * 1000 evaluates to 300000, which is handed to the store as the expiry limit for
        // the entry read under key.
        return cache.getWithExpiry(key, EventScheduleDto.class, 5 * 60 * 1000).map(MapScheduleFunc.create(mapper));
    }
}
