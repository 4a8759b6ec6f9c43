/*
 * Raw Func1 used as the last step of the venue pipeline, turning each MovieScheduleDto emitted
 * after the cache write into the mapper's result.
 */
package ru.rambler.popcorn.sdk.data.schedule.venue;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;

final class VenueScheduleMapFunction implements Func1 {

    private final SessionListMapper mapper;

    private VenueScheduleMapFunction(SessionListMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(SessionListMapper mapper) {
        return new VenueScheduleMapFunction(mapper);
    }

    @Override
    public Object call(Object o) {
        // The cast expects the cache put step to emit MovieScheduleDto; anything else throws
        // ClassCastException, which reaches the subscriber as an error.
        return mapper.map((MovieScheduleDto) o);
    }
}
