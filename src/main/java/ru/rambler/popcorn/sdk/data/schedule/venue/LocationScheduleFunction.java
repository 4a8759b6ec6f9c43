/*
 * Raw Func1 that the venue pipeline's first flatMap uses to replace each location emission with a
 * schedule fetch, using the venue and event ids captured at creation.
 */
package ru.rambler.popcorn.sdk.data.schedule.venue;

import rx.functions.Func1;

final class LocationScheduleFunction implements Func1 {
    private final VenueScheduleRepository repository;
    private final long venueId;
    private final String eventId;

    private LocationScheduleFunction(VenueScheduleRepository repository, long venueId, String eventId) {
        this.repository = repository;
        this.venueId = venueId;
        this.eventId = eventId;
    }

    public static Func1 create(VenueScheduleRepository repository, long venueId, String eventId) {
        return new LocationScheduleFunction(repository, venueId, eventId);
    }

    @Override
    public Object call(Object o) {
        // The incoming value is ignored and only the captured ids reach fetchSchedules, which this
        // class can call because it is protected and both sit in the same package.
        return repository.fetchSchedules(venueId, eventId);
    }
}
