/*
 * Reads and updates cities through CityDao and decides which city is the detected one and which is
 * selected. detectCity prefers the DAO's latest type-one city when location permission is held and
 * otherwise asks CityResolver; the list methods combine that city with DAO queries. Every
 * SQLException is reported through ErrorReporter and replaced with null, an empty list or a false
 * result, so callers never see the exception. selectCity swaps the active city and notifies the
 * single registered Listener.
 */
package ru.rambler.kassa.sdk.geo.location;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.errors.DatabaseWrapperException;
import ru.rambler.kassa.sdk.geo.resolver.CityResolver;

@Deprecated
public class CityRepository {
    public static final Long CITY_LIMIT = 5L;
    private final CityResolver cityResolver;
    private final LocationPermissions permissions;
    private final DatabaseHelper database;
    private final CityDao cityDao;
    private Listener listener;

    public CityRepository(CityResolver cityResolver, LocationPermissions permissions,
                          DatabaseHelper db, CityDao cityDao) {
        this.cityResolver = cityResolver;
        this.permissions = permissions;
        database = db;
        this.cityDao = cityDao;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public City loadSelectedCity() {
        City city = null;
        try {
            city = cityDao.getCurrentCity();
        } catch (SQLException e) {
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
        return city;
    }

    public List<City> getCities() {
        List<City> list = loadCitiesWithCurrentFirst();
        // On a DAO failure the list is the immutable empty list, whose size 0 never reaches this
        // add.
        if (list.size() >= CITY_LIMIT) {
            list.add(cityResolver.moreCitiesItem());
        }
        return list;
    }

    private List<City> loadCitiesWithCurrentFirst() {
        List<City> cities;
        try {
            cities = cityDao.getRecentCities(CITY_LIMIT);
            City current = detectCity();
            // Moves the detected city to index 0. If it was missing, it is inserted, so the
            // list can grow to CITY_LIMIT + 1 before the extra item.
            if (cities.indexOf(current) != 0) {
                cities.remove(current);
                cities.add(0, current);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ErrorReporter.report(new DatabaseWrapperException(e));
            cities = Collections.emptyList();
        }
        return cities;
    }

    public List<City> getAllCities() {
        List<City> cities;
        try {
            cities = cityDao.getAllCities();
        } catch (SQLException e) {
            e.printStackTrace();
            ErrorReporter.report(new DatabaseWrapperException(e));
            cities = Collections.emptyList();
        }
        return cities;
    }

    public List<City> getCitiesInRegion() {
        List<City> cities;
        try {
            City current = detectCity();
            // Falls back from the detected city to the selected one; if both fail isInvalid, the
            // unfiltered non-local list is returned with no leading city.
            if (City.isInvalid(current)) {
                current = loadSelectedCity();
            }
            if (City.isInvalid(current)) {
                cities = cityDao.getNonLocalCities();
            } else {
                // The query excludes the current city's id, and the city is then put first.
                cities = cityDao.getNonLocalCities(current.getId());
                cities.add(0, current);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            ErrorReporter.report(new DatabaseWrapperException(e));
            cities = Collections.emptyList();
        }
        return cities;
    }

    public City detectCity() {
        City c;
        if (permissions.hasPermission()) {
            try {
                c = cityDao.getLatestOfTypeOne();
                if (c != null) {
                    return c;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                ErrorReporter.report(new DatabaseWrapperException(e));
            }
        }
        // Reached without permission, when the DAO has no such city, or after an SQL error.
        c = cityResolver.findCity(0D, 0D);
        return c;
    }

    public boolean selectCity(City city) {
        boolean changed = false;
        try {
            // The previous city is deactivated and saved before the new one is activated, and the
            // listener runs only after both saves, so a listener that reloads the selected city
            // sees the new one.
            City old = loadSelectedCity();
            if (old != null) {
                old.deactivate();
                cityDao.save(old);
            }
            city.activate();
            cityDao.save(city);
            if (listener != null) {
                listener.onCityChanged();
            }
            // False when the same city is selected again or when a save throws; re-selecting the
            // same city still leaves it active because activate runs after deactivate.
            changed = !city.equals(old);
        } catch (SQLException e) {
            e.printStackTrace();
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
        return changed;
    }

    public void storeCity(City city) {
        try {
            cityDao.save(city);
        } catch (SQLException e) {
            e.printStackTrace();
            ErrorReporter.report(new DatabaseWrapperException(e));
        }
    }

    public interface Listener {
        void onCityChanged();
    }
}
