/*
 * Tests how CityRepository chooses a city and how CityLocator's location stream behaves, using
 * instances taken from App.get by name. city() and fix() use one number for both latitude and
 * longitude, so a single value identifies each place in the assertions. The repository, locator
 * and location client share the state these tests change. Feeding a fix into GoogleLocationClient
 * is what moves the "near me" city and the locator's stream.
 */
package ru.rambler.popcorn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.rambler.popcorn.sdk.App.await;

import android.Manifest;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.location.client.GoogleLocationClient;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;

@RunWith(RobolectricTestRunner.class)
public class CityLocationTest {
    /**
     * The name is "c" plus the id, and longitude equals latitude.
     */
    private static City city(int id, int type, double lat, long timestamp) {
        return new City.CityBuilder().withId(id).withName("c" + id).withType(type).withLatitude(lat).withLongitude(lat)
                .withTimestamp(timestamp).build();
    }

    private static Location fix(double lat) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lat);
        return location;
    }

    // Choosing a city reports a change only when it differs; the city left is kept as an ordinary
    // city, and leaving "near me" restores the last chosen one.
    @Test
    public void selectingACityKeepsTheLastChosenOne() throws Exception {
        CityRepository cities = App.get("cityRepository");
        // selectCity returns true when the choice changes. Choosing city 11 a second time returns
        // false.
        assertTrue(cities.selectCity(city(2, 0, 55.7, 1)));
        assertTrue(cities.selectCity(city(11, 0, 47.2, 2)));
        assertFalse(cities.selectCity(city(11, 0, 47.2, 2)));
        assertEquals(11, cities.getSelectedCity().getId());
        // Switching to "near me" replaces the selected city with one that passes isTypeOne.
        cities.selectNearCity();
        assertTrue(cities.getSelectedCity().isTypeOne());
        // Restoring brings back city 11 with type 0 as it was chosen, not the "near me" one.
        cities.restoreSelectedCity();
        assertEquals(11, cities.getSelectedCity().getId());
        assertEquals(0, cities.getSelectedCity().getType());
    }

    // Without the permission the located city is ignored; "near me" without a fix has no location;
    // a fix moves "near me" there, but only saves it while an ordinary city is chosen.
    @Test
    public void locationFallsBackWithoutPermissionOrFix() throws Exception {
        CityRepository cities = App.get("cityRepository");
        // Saves a located city at 47.2. While the permission is missing, getCurrentCity reports
        // latitude 0 instead of it.
        cities.saveCity(city(0, 1, 47.2, 5));
        assertEquals(0, cities.getCurrentCity().getLatitude(), 0);
        // Granting the permission on the shadow application makes the saved city visible, with no
        // need to save it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(47.2, cities.getCurrentCity().getLatitude(), 0);

        cities.selectNearCity();
        CityLocator locator = App.get("cityLocator");
        GoogleLocationClient client = App.get("googleLocationClient");
        // With no fix yet, the location stream ends with exactly one error.
        assertEquals(1, await(locator.getLocationObservable()).getOnErrorEvents().size());
        // Feeds the client a fix directly; the locator's next stream emits it as its first value.
        client.onLocationChanged(fix(47.3));
        assertEquals(47.3, await(locator.getLocationObservable()).getOnNextEvents().get(0).getLatitude(), 0);

        // After an ordinary city is chosen, a new fix still updates the current city to 47.4,
        // while the selected city stays city 2.
        cities.selectCity(city(2, 0, 55.7, 1));
        client.onLocationChanged(fix(47.4));
        assertEquals(2, cities.getSelectedCity().getId());
        assertEquals(47.4, cities.getCurrentCity().getLatitude(), 0);
    }
}
