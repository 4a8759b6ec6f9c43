/*
 * Keeps the selected city and the last known location in step with the repository and the device
 * location. The constructor loads the selected city, gives the GoogleLocationClient a callback,
 * connects it, and registers a listener so that city changes reload currentCity and lastLocation.
 * Each location update becomes a `Near with me` city. That city is selected when there is no
 * current city or the current one is already of that type; otherwise it is only saved. Results are
 * announced on locationSubject, which waitForLocation turns into a single true or false.
 */
package ru.rambler.popcorn.sdk.data.location.repository;

import android.location.Location;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.LatLng;

import rx.Scheduler;

import java.util.concurrent.TimeUnit;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.location.client.GoogleLocationClient;
import ru.rambler.popcorn.sdk.data.location.city.NearCityFactory;
import ru.rambler.popcorn.sdk.di.ComponentHolder;

public class CityLocator {

    private final CityRepository cityRepository;
    private final GoogleLocationClient locationClient;
    private final NearCityFactory nearCityFactory;

    private final Scheduler ioThread = rx.schedulers.Schedulers.io();
    private final Scheduler mainThread = rx.android.schedulers.AndroidSchedulers.mainThread();

    /**
     * A PublishSubject, so subscribers see only results emitted after they subscribe; earlier
     * results are not replayed.
     */
    private final rx.subjects.Subject<Boolean, Boolean> locationSubject = rx.subjects.PublishSubject.create();

    Location lastLocation;
    private City currentCity;

    public CityLocator(CityRepository cityRepository, GoogleLocationClient locationClient, NearCityFactory nearCityFactory) {
        this.cityRepository = cityRepository;
        this.locationClient = locationClient;
        this.nearCityFactory = nearCityFactory;

        ComponentHolder.getComponent().inject(this);
        reloadCurrentCity();
        // The callback is set before connect, since connection events call it right away.
        locationClient.setCallback(new CityLocatorCallback());
        locationClient.connect();

        cityRepository.addListener(CityRefreshListener.create(this));
    }

    public rx.Observable<Boolean> waitForLocation() {
        // Falls back to false if no location result arrives within 4 seconds
        return locationSubject
                .timeout(4L, TimeUnit.SECONDS, rx.Observable.just(false))
                .first()
                .subscribeOn(ioThread)
                .observeOn(mainThread);
    }

    /**
     * Type 1 marks a `Near with me` city; currentCity must already have been loaded from the
     * repository when this is called.
     */
    public boolean isNearCity() {
        return currentCity.getType() == 1;
    }

    public int distanceTo(double latitude, double longitude) {
        int distance = 0;
        if (isNearCity()) {
            Location location = new Location("");
            location.setLatitude(latitude);
            location.setLongitude(longitude);

            // Location.distanceTo returns metres as a float and the cast truncates it, so 1234.7 m
            // becomes 1234; a city that is not of the near type gives 0.
            distance = (int) (lastLocation.distanceTo(location));
        }

        return distance;
    }

    public void requestLocationSettings(ResultCallback<LocationSettingsResult> result) {
        locationClient.requestLocationSettings(result);
    }

    public void connect() {
        locationClient.connect();
    }

    /**
     * Get a previous location or null in case there are no previous location
     *
     * @return a previous location or null
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    public rx.Observable<Location> getLocationObservable() {
        // The callable runs at subscription time, so each subscriber reads lastLocation as it is
        // at that moment, or gets NoEventsException.
        return rx.Observable.fromCallable(LastKnownCityCallable.create(this));
    }

    public LatLng getLatLng() {
        return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }


    final synchronized void reloadCurrentCity() {
        currentCity = cityRepository.getSelectedCity();

        // With no selected city, currentCity becomes null while lastLocation keeps its previous
        // value.
        if (currentCity != null) {
            lastLocation = new Location(currentCity.getName());
            lastLocation.setLongitude(currentCity.getLongitude());
            lastLocation.setLatitude(currentCity.getLatitude());
        }
    }

    private class CityLocatorCallback implements GoogleLocationClient.LocationCallback {
        @Override
        public void onLocationChanged(Location location) {
            City storedCity = cityRepository.getCurrentCity();
            // The timestamp is copied from the repository's current location city, so new
            // coordinates keep that city's timestamp.
            City city = nearCityFactory.createCity(location.getLatitude(), location.getLongitude(), storedCity.getTimestamp());

            if ((currentCity == null) || (currentCity.getType() == 1)) {
                cityRepository.selectCity(city);
                reloadCurrentCity();
                locationSubject.onNext(true);
            } else {
                cityRepository.saveCity(city);
            }
        }

        @Override
        public void onLocationUnavailable() {
            locationSubject.onNext(false);
        }
    }
}
