/*
 * Serves an event list purely from the cache: it looks up a stored MovieScheduleDto by dateKey
 * with an age limit, then turns it into Schedule objects through ScheduleMapFunction and the
 * injected SessionListMapper.
 */
package ru.rambler.popcorn.sdk.data.schedule.list;

import rx.Observable;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.EventListRepository;

public class ScheduleListRepository implements EventListRepository {

    private final CacheStore dataCache;
    private final SessionListMapper mapper;

    public ScheduleListRepository(SessionListMapper mapper, CacheStore dataCache) {
        this.mapper = mapper;
        this.dataCache = dataCache;
    }

    @Override
    public Observable<List<Schedule>> getEventList(long venueId, String eventId, String dateKey) {
        // five minutes
        long expiry = 1000 * 60 * 5;
        // The lookup key is dateKey alone; 1000 * 60 * 5 gives 300000 milliseconds, computed in
        // int and widened to long.
        return dataCache.getWithExpiry(dateKey, MovieScheduleDto.class, expiry)
                .map(ScheduleMapFunction.create(mapper));
    }
}
