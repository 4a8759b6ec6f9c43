/*
 * Raw Func1 that the venue pipeline uses to store each fetched MovieScheduleDto in the
 * repository's cache under a fixed dateKey.
 */
package ru.rambler.popcorn.sdk.data.schedule.venue;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;

final class ScheduleDtoFunction implements Func1 {

    private final VenueScheduleRepository repository;
    private final String dateKey;

    private ScheduleDtoFunction(VenueScheduleRepository repository, String dateKey) {
        this.repository = repository;
        this.dateKey = dateKey;
    }

    public static Func1 create(VenueScheduleRepository repository, String dateKey) {
        return new ScheduleDtoFunction(repository, dateKey);
    }

    @Override
    public Object call(Object o) {
        // Reads the package-private dataCache field directly. Because flatMap consumes this
        // result, put must return an Observable, and whatever it emits flows on to the mapping
        // step.
        return repository.dataCache.put(dateKey, (MovieScheduleDto) o);
    }
}
