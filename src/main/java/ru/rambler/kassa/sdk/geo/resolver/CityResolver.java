package ru.rambler.kassa.sdk.geo.resolver;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.City;

/**
 * Turns a position into the detected city (type 1, one row, id 0): its name comes from the
 * geocoder, when it knows the place.
 */
public class CityResolver {
    private final Context context;

    public CityResolver(Context context) {
        this.context = context;
    }

    /**
     * Always returns a City, even when no name is found.
     */
    public City resolveCity(double latitude, double longitude, long timestamp) {
        // Stays empty when the geocoder has no result, no locality, or fails.
        String name = "";
        // Blocks until the geocoder answers. IOException covers a failed lookup,
        // IllegalArgumentException a latitude or longitude out of range.
        try {
            List<Address> found = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) {
                name = found.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no name for this position
        }
        return new City.CityBuilder().withId(0).withName(name).withType(1).withTimestamp(timestamp)
                .withLatitude(latitude).withLongitude(longitude).build();
    }

    public City findCity(double latitude, double longitude) {
        // The timestamp is the current time in milliseconds.
        return resolveCity(latitude, longitude, System.currentTimeMillis());
    }

    /** The last row of a short city list, leading to the full list. */
    public City moreCitiesItem() {
        // Id -1 marks this row; it has no type, timestamp or coordinates.
        return new City.CityBuilder().withId(-1).withName(context.getString(R.string.city_select_city_list)).build();
    }
}
