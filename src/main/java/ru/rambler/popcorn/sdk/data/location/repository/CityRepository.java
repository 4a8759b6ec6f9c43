package ru.rambler.popcorn.sdk.data.location.repository;

import android.content.Context;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.errors.DatabaseWrapperException;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.location.city.NearCityFactory;

public class CityRepository {

    private final Context context;
    private final NearCityFactory nearCityFactory;
    private final LocationPermissions locationPermissions;
    private final CityDao cityDao;

    /**
     * Listeners are notified in order of registration; null entries are skipped when notifying.
     */
    private List<CityChangeListener> listeners;

    public CityRepository(Context context, NearCityFactory nearCityFactory, LocationPermissions locationPermissions, CityDao cityDao) {
        this.context = context;

        this.listeners = new ArrayList<>();
        this.nearCityFactory = nearCityFactory;
        this.locationPermissions = locationPermissions;
        this.cityDao = cityDao;
    }

    public interface CityChangeListener {
        void onCityChanged();
    }

    public void addListener(CityChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CityChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Get a selected city
     *
     * @return the selected city or null
     */
    public City getSelectedCity() {
        // A database error is reported and then returned as null, the same as having no selection.
        City currentCity = null;
        try {
            currentCity = cityDao.getCurrentCity();
        } catch (SQLException e) {
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
        return currentCity;
    }

    public List<City> getAllCities() {
        List<City> cities = Collections.emptyList();
        try {
            cities = cityDao.getNonLocalCities(new Integer[0]);
        } catch (SQLException e) {
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
        return cities;
    }

    /**
     * Get the city of the current location,
     * or a `Near with me` city with zero coordinates if there is none
     */
    public City getCurrentCity() {
        City currentCity = null;
        // Without location permission the stored current city is ignored and the zero-coordinate
        // placeholder is returned.
        if (locationPermissions.isLocationAvailable()) {
            try {
                currentCity = cityDao.getLatestOfTypeOne();
            } catch (SQLException e) {
                ErrorReporter.report(new DatabaseWrapperException(e));
            }
        }
        return currentCity != null ?
                currentCity :
                nearCityFactory.createCity(0.0, 0.0);
    }

    /**
     * Select a `Near with me` city with zero coordinates
     */
    public void selectNearCity() {
        City city = nearCityFactory.createCity(0.0, 0.0);
        selectCity(city);
    }

    /**
     * Restore the previously selected city
     */
    public void restoreSelectedCity() {
        City storedCity = getStoredCity();
        selectCity(storedCity);
    }

    /**
     * Get a stored city
     *
     * @return a stored city, or the selected city on a database error
     */
    public City getStoredCity() {
        City storedCity = null;
        try {
            storedCity = cityDao.getLatestLocalCity();
        } catch (SQLException e) {
            ErrorReporter.report(new DatabaseWrapperException(e));
            // When the stored lookup fails, the currently selected city is returned instead.
            storedCity = getSelectedCity();
        }
        return storedCity;
    }

    /**
     * Select the given city as a selected
     *
     * @param city a city to select
     * @return true if the city differs from the previously selected one, otherwise false
     */
    public boolean selectCity(City city) {
        boolean fullCityRequired = false;
        try {
            City previous = getSelectedCity();
            // Update the previous city
            if (previous != null) {
                // The previous city is deactivated and saved before the new one, so only one city
                // remains active.
                previous.deactivate();
                if (!City.isInvalid(previous)) {
                    // The previous city is saved as type 0, which clears its `Near with me` type
                    // unless it is invalid.
                    previous.setType(0);
                }
                cityDao.save(previous);
            }

            city.activate();
            cityDao.save(city);

            // Listeners run before the comparison, so they already see the new selection.
            for (CityChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onCityChanged();
                }
            }

            // When saving fails this stays false, even if the city really changed.
            fullCityRequired = !city.equals(previous);
        } catch (SQLException e) {
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
        return fullCityRequired;
    }


    /***
     * Store the given city
     * @param city a city object to store
     */
    public void saveCity(City city) {
        try {
            cityDao.save(city);
        } catch (SQLException e) {
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
    }

    /**
     * Get an error text if a list of event is empty
     *
     * @return a text describing the state
     */
    public String getEmptyEventsMessage() {
        String text;
        // Throws when there is no selected city.
        if (getSelectedCity().isTypeOne()) {
            text = context.getResources().getString(R.string.empty_events_near);
        } else {
            text = context.getResources().getString(R.string.empty_events_in_city, getSelectedCity().getName());
        }
        return text;
    }

    /**
     * Get an events title
     * @param events a type of events
     * @return a formatted title
     */
    public String getEventsTitle(String events) {
        final City city = getSelectedCity();
        final String name = city.getName();

        if (city.isTypeOne()) {
            return context.getResources().getString(R.string.events_tab_near_template, events);
        } else {
            return context.getResources().getString(R.string.events_tab_template, events, name);
        }
    }

    /**
     * Get a city list to display in autocompletion list.
     * The first element is the current location city if it is valid,
     * otherwise the selected city if that one is valid
     *
     * @return a list of cities for autocompletion
     */
    public List<City> getCitiesForSearch() {
        List<City> cities = Collections.emptyList();
        try {
            City city = getCurrentCity();
            if (City.isInvalid(city)) {
                city = getSelectedCity();
            }

            if (City.isInvalid(city)) {
                cities = cityDao.getNonLocalCities(new Integer[0]);
            } else {
                // The chosen city is excluded by id and then put first, so it appears exactly
                // once.
                cities = cityDao.getNonLocalCities(new Integer[]{city.getId()});
                cities.add(0, city);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
        return cities;
    }
}
