/*
 * Holds the selected city and a Location built from its coordinates, and turns device location
 * fixes into city choices. The constructor loads the stored selection, attaches a
 * LocationCallback, requests a fix and registers a CityChangeCallback, so later selectCity calls
 * reload the state through restoreLastLocation. A fix replaces the selection when none exists or
 * the current one has type 1, then pushes true to availabilitySubject; source errors push false.
 */
package ru.rambler.kassa.sdk.geo.location;

import android.location.Location;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.LatLng;

import rx.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import ru.rambler.kassa.sdk.common.errors.NoEventsException;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.geo.resolver.CityResolver;
import ru.rambler.kassa.sdk.geo.source.LocationSource;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;

@Deprecated
public class CityLocator {
    private final CityRepository cityRepository;
    private final LocationSource locationSource;
    private final LocationPermissions permissions;
    private final CityResolver cityResolver;

    private Scheduler subscribeScheduler = rx.schedulers.Schedulers.io();
    private Scheduler observeScheduler = rx.android.schedulers.AndroidSchedulers.mainThread();

    private Location lastLocation;
    private City city;
    /**
     * A PublishSubject delivers only values emitted after a subscriber attaches, so
     * onLocationError subscribers see just later fixes or errors, which is why a timeout fallback
     * is needed there.
     */
    private rx.subjects.Subject<Boolean, Boolean> availabilitySubject = rx.subjects.PublishSubject.create();

    public CityLocator(CityRepository cityRepository, LocationSource locationSource,
                       LocationPermissions permissions, CityResolver resolver) {
        this.cityRepository = cityRepository;
        this.locationSource = locationSource;
        this.permissions = permissions;
        cityResolver = resolver;

        // Runs before the listeners are attached so city and lastLocation already hold the stored
        // selection when callbacks start.
        restoreLastLocation();
        locationSource.setListener(new LocationCallback());
        locationSource.requestLocation();
        cityRepository.setListener(CityChangeCallback.create(this));
    }

    public rx.Observable<Boolean> onLocationError() {
        // emits false when no location arrives within the timeout
        return availabilitySubject
                .timeout(4L, TimeUnit.SECONDS, rx.Observable.just(false))
                .first()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Returns false if no city is selected, because city is only assigned by restoreLastLocation
     * and may be null.
     */
    public boolean hasCity() {
        return city != null && city.getType() == 1;
    }

    public int distanceMeters(double latitude, double longitude) {
        if (hasCity()) {
            Location l = new Location("");
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            // distanceTo returns a float in meters that the cast truncates, e.g. 1534.8 becomes
            // 1534; 0 is returned whenever hasCity is false.
            return (int) lastLocation.distanceTo(l);
        }
        return 0;
    }

    public void requestLocationSettings(ResultCallback<LocationSettingsResult> callback) {
        locationSource.checkSettings(callback);
    }

    public void refreshLocation() {
        locationSource.requestLocation();
    }

    public Location getLocation() {
        return lastLocation;
    }

    public rx.Observable<Location> getLocationObservable() {
        return rx.Observable.fromCallable(new Callable<Location>() {
            @Override
            public Location call() throws Exception {
                return checkLocation();
            }

            public Location checkLocation() throws Exception {
                // A coordinate exactly equal to 0 on either axis counts as no location;
                // fromCallable defers this check to subscription time, so the observable then
                // errors with NoEventsException instead of emitting.
                if (lastLocation == null || lastLocation.getLongitude() == 0 || lastLocation.getLatitude() == 0) {
                    throw new NoEventsException();
                } else {
                    return lastLocation;
                }
            }
        });
    }

    public LatLng getLatLng() {
        // Reads lastLocation without a null check, so a city must have been restored before this
        // is called.
        return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    public boolean hasLocationPermission() {
        return permissions.hasPermission();
    }

    public boolean isLocationAvailable() {
        return permissions.hasPermission() && permissions.isLocationEnabled();
    }

    /**
     * Synchronized because it is reached from the constructor, from CityChangeCallback and from
     * LocationCallback. When the repository has no selected city, city becomes null but
     * lastLocation keeps its previous value.
     */
    synchronized final void restoreLastLocation() {
        city = cityRepository.loadSelectedCity();
        if (city != null) {
            lastLocation = new Location(city.getName());
            lastLocation.setLongitude(city.getLongitude());
            lastLocation.setLatitude(city.getLatitude());
        }
    }

    private class LocationCallback implements LocationSource.LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            City curr = cityRepository.detectCity();
            City detected = cityResolver.resolveCity(location.getLatitude(), location.getLongitude(), curr.getTimestamp());
            // A selected city of any type other than 1 is kept; in that case the detected city is
            // only stored, not made current.
            if (city == null || city.getType() == 1) {
                cityRepository.selectCity(detected);
                restoreLastLocation();
                GeoWidget.resetDialogShown();
                availabilitySubject.onNext(true);
            } else {
                cityRepository.storeCity(detected);
            }
        }

        @Override
        public void onLocationError() {
            availabilitySubject.onNext(false);
        }
    }
}
