/*
 * Turns each Location emitted by the locator into a schedule request. call casts the item to
 * Location and hands it, together with the captured time, city and cache key, to the repository's
 * fetchSchedules. It returns that Observable so flatMap can subscribe to it.
 */
package ru.rambler.popcorn.sdk.data.schedule.factory;

import android.location.Location;
import rx.functions.Func1;

final class LocationScheduleFunc implements Func1 {

    private final BaseScheduleRepository repository;
    private final long time;
    /**
     * Receives the sort value from getEvents and is passed on as the sort argument of
     * fetchSchedules.
     */
    private final String city;
    private final String cacheKey;

    private LocationScheduleFunc(BaseScheduleRepository repository, long time, String city, String cacheKey) {
        this.repository = repository;
        this.time = time;
        this.city = city;
        this.cacheKey = cacheKey;
    }

    public static Func1 create(BaseScheduleRepository repository, long time, String city, String cacheKey) {
        return new LocationScheduleFunc(repository, time, city, cacheKey);
    }

    @Override
    public Object call(Object o) {
        return repository.fetchSchedules(time, city, cacheKey, (Location) o);
    }
}
