/*
 * Maps a cached ScheduleListDto read by FeaturedRepositoryImpl into model objects with that
 * repository's mapper; if the cache emits any other type, the cast throws ClassCastException.
 */
package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleListDto;

final class FeaturedMapFunc implements rx.functions.Func1 {
    private final FeaturedRepositoryImpl repository;

    private FeaturedMapFunc(FeaturedRepositoryImpl repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(FeaturedRepositoryImpl repository) {
        return new FeaturedMapFunc(repository);
    }

    @Override
    public Object call(Object o) {
        ScheduleListDto dto = (ScheduleListDto)o;
        return repository.mapper.map(dto);
    }
}
