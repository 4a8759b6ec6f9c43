/*
 * Writes each fetched EventScheduleDto to the repository's CacheStore under the captured key. call
 * returns the result of put, which flatMap subscribes to, so whatever put emits is what
 * ScheduleMapFunc maps next.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;

final class ScheduleCacheFunc implements Func1 {

    private final BaseScheduleRepository repository;
    private final String cacheKey;

    private ScheduleCacheFunc(BaseScheduleRepository repository, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    public static Func1 create(BaseScheduleRepository repository, String cacheKey) {
        return new ScheduleCacheFunc(repository, cacheKey);
    }

    @Override
    public Object call(Object dto) {
        return repository.cache.put(cacheKey, (EventScheduleDto) dto);
    }
}
