package ru.rambler.popcorn.sdk.data.schedule.venue;

import f.c.f_2;

import ru.rambler.popcorn.sdk.data.dto.schedule.movie.MovieScheduleDto;
import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;

/**
 * Maps the DTO returned from the cache write into schedules.
 */
final class VenueScheduleMapFunction implements f_2 {

    private final SessionListMapper mapper;

    private VenueScheduleMapFunction(SessionListMapper mapper) {
        this.mapper = mapper;
    }

    public static f_2 create(SessionListMapper mapper) {
        return new VenueScheduleMapFunction(mapper);
    }

    @Override
    public Object call(Object o) {
        // Any value that is not a MovieScheduleDto throws ClassCastException here.
        return mapper.map((MovieScheduleDto) o);
    }
}
