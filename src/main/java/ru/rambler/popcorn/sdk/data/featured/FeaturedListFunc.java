/*
 * Final step of the remote featured chain: it casts each emitted item to ScheduleListDto and turns
 * it, through the repository's shared mapper, into the list that getCities emits.
 */
package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleListDto;

final class FeaturedListFunc implements rx.functions.Func1 {
    private final FeaturedRemoteRepository repository;

    private FeaturedListFunc(FeaturedRemoteRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(FeaturedRemoteRepository repository) {
        return new FeaturedListFunc(repository);
    }

    @Override
    public Object call(Object o) {
        ScheduleListDto dto = (ScheduleListDto)o;
        return repository.mapper.map(dto);
    }
}
