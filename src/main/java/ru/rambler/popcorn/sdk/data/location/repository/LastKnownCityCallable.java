/*
 * Hands CityLocator's last location to Observable.fromCallable and fails when no usable location
 * exists.
 */
package ru.rambler.popcorn.sdk.data.location.repository;

import java.util.concurrent.Callable;

import ru.rambler.kassa.sdk.common.errors.NoEventsException;

final class LastKnownCityCallable implements Callable {

    private final CityLocator cityLocator;

    private LastKnownCityCallable(CityLocator cityLocator) {
        this.cityLocator = cityLocator;
    }

    public static Callable create(CityLocator cityLocator) {
        return new LastKnownCityCallable(cityLocator);
    }

    @Override
    public Object call() throws Exception {
        // A null location, or a zero latitude or longitude such as the (0, 0) `Near with me`
        // placeholder, raises NoEventsException instead of being returned.
        if (cityLocator.lastLocation == null ||
                cityLocator.lastLocation.getLongitude() == 0d ||
                cityLocator.lastLocation.getLatitude() == 0d) {
            throw new NoEventsException();
        } else {
            return cityLocator.lastLocation;
        }
    }
}
