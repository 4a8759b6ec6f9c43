package ru.rambler.popcorn.sdk.data.location.city;

import android.content.Context;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.City;

/**
 * A utility to create the `Near with me` city
 */
public class NearCityFactory {

    /**
     * Used only to resolve the localized `Near with me` name.
     */
    private final Context context;

    public NearCityFactory(Context context) {
        this.context = context;
    }

    /**
     * Generate a new `Near with me` city.
      *
     * @param latitude a latitude of location
     * @param longitude a longitude of location
     * @param timestamp a city timestamp
     * @return a created city
     */
    public City createCity(double latitude, double longitude, long timestamp) {
        // The id is always 0, so every `Near with me` city shares one id.
        return new City.CityBuilder()
                .withName(context.getString(R.string.geo_near_with_me))
                .withId(0)
                .withLatitude(latitude)
                .withTimestamp(timestamp)
                .withLongitude(longitude)
                .withType(1) // WARNING: use 1 as a constant for `Near with Me`
                .build();
    }

    /**
     * Create a city marked as `Near with Me` with a specific location
     * @param latitude a latitude of location
     * @param longitude a longitude of location
     * @return a created city
     */
    public City createCity(double latitude, double longitude) {
        // Stamped with the current wall-clock time in milliseconds, unlike the overload that takes
        // a timestamp.
        return new City.CityBuilder()
						.withName(context.getString(R.string.geo_near_with_me))
						.withId(0)
						.withLatitude(latitude)
						.withLongitude(longitude)
						.withTimestamp(System.currentTimeMillis())
						.withType(1) // WARNING: use 1 as a constant for `Near with Me`
						.build();
    }
}
