/*
 * Writes each fetched ScheduleListDto into the cache under the query string captured at creation.
 * The remote chain uses it in flatMap, so whatever put returns must be an Observable, and its
 * items then reach FeaturedListFunc.
 */
package ru.rambler.popcorn.sdk.data.featured;

import ru.rambler.popcorn.sdk.data.dto.schedule.place.ScheduleListDto;

final class FeaturedQueryFunc implements rx.functions.Func1 {
    private final FeaturedRemoteRepository repository;
    private final String query;

    private FeaturedQueryFunc(FeaturedRemoteRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static rx.functions.Func1 create(FeaturedRemoteRepository repository, String query) {
        return new FeaturedQueryFunc(repository, query);
    }

    @Override
    public Object call(Object o) {
        ScheduleListDto dto = (ScheduleListDto)o;
        return repository.cacheStore.put(query, dto);
    }
}
