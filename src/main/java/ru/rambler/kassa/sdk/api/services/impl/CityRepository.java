/*
 * Reads cities from the API and from the geo locator, and keeps the local city table in step with
 * the API list. API reads share one chain: the request, ApiErrorTransformer, the retry handler,
 * then a small Func1 helper. These helpers reach back into this class through its package-visible
 * fields. Lists from fetchCities are written to the database as they pass, through CityListSaver,
 * saveCities, CityListWriter and replaceCities. Lists from the geo locator are only read, not
 * stored.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.text.TextUtils;
import android.util.SparseArray;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.City;

public class CityRepository {

    private final CityDao cityDao;
    /**
     * cityMapper and geoLocator are package-private because CityDtoMapper, CityListMapper and
     * GeoCitiesCallable read them directly.
     */
    final DtoMapper cityMapper;
    private final ApiService apiService;
    final ru.rambler.kassa.sdk.geo.location.CityRepository geoLocator;
    private final RetryHandlerProvider retryHandlerProvider;
    private final NetworkStateManager networkState;

    public CityRepository(CityDao cityDao,
                          ApiService apiService,
                          RetryHandlerProvider retryHandlerProvider,
                          DtoMapper cityMapper,
                          ru.rambler.kassa.sdk.geo.location.CityRepository geoLocator,
                          NetworkStateManager networkState) {
        this.cityDao = cityDao;
        this.apiService = apiService;
        this.retryHandlerProvider = retryHandlerProvider;
        this.cityMapper = cityMapper;
        this.geoLocator = geoLocator;
        this.networkState = networkState;
    }

    public rx.Observable<List<City>> getCities() {
        // cache() makes this Observable run the request once and replay the list to all its
        // subscribers. Each call to getCities builds a new chain and makes a new request.
        return fetchCities(false)
                .cache();
    }

    public rx.Observable<List<City>> getGeoCitiesWithCurrent() {
        // Splits the region list into single cities, appends the detected city after them and
        // gathers everything back into one list. For example, region cities [A, B] and detected
        // city C give [A, B, C]. detectCity runs only after the region list completes.
        return getGeoCities()
                .flatMapIterable(CityListFlattener.getInstance())
                .concatWith(rx.Observable.fromCallable(geoLocator::detectCity))
                .toList();
    }

    public rx.Observable<List<City>> getGeoCities() {
        return rx.Observable.fromCallable((Callable<? extends List<City>>) GeoCitiesCallable.create(this));
    }

    public rx.Observable<List<City>> getCitiesWithCurrent() {
        return fetchCities(true);
    }

    public rx.Observable<City> getCityByIp() {
        return apiService.getCityByIp()
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(CityDtoMapper.create(this));
    }

    private rx.Observable<List<City>> fetchCities(boolean getCurrent) {
        // The save in doOnNext comes after mapping, so with getCurrent true the detected city is
        // stored along with the API cities. retryWhen sits upstream of the save, so a failed save
        // is not retried and ends the stream.
        return apiService.getCities()
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(retryHandlerProvider.getRetryHandler())
                .map(CityListMapper.create(this, getCurrent))
                .doOnNext(CityListSaver.create(this));
    }

    final void saveCities(List<City> cities) throws SQLException {
        cityDao.callBatchTasks(CityListWriter.create(this, cities));
    }

    /**
     * The steps run in a fixed order: delete stale ids, index the previously stored cities by id,
     * then save each incoming city. Stored cities that are missing from the incoming list and are
     * not stale stay untouched.
     */
    final void replaceCities(final List<City> cities) throws SQLException {
        final List<City> storedCities = cityDao.getAllCities();
        final List<Integer> deletingList = findStaleCityIds(storedCities, cities);
        for (Integer integer : deletingList) {
            cityDao.deleteById(integer);
        }
        final SparseArray<City> map = new SparseArray<>();
        for (City city : storedCities)
            map.put(city.getId(), city);

        for (City city : cities) {
            final City storedCity = map.get(city.getId());
            // An unknown id is saved as given. A known id keeps the stored record as its base, and
            // only longitude, latitude and name come from the incoming city, so any other stored
            // fields survive the update.
            if (null == storedCity) {
                cityDao.save(city);
            } else {
                final City newCity = new City.CityBuilder(storedCity)
                        .withLongitude(city.getLongitude())
                        .withLatitude(city.getLatitude())
                        .withName(city.getName())
                        .build();
                cityDao.save(newCity);
            }
        }
    }

    // Ids of stored cities whose name now comes with a different id.
    private List<Integer> findStaleCityIds(List<City> storedCities, List<City> cities) {
        List<Integer> deletingList = new ArrayList<>();
        // If either list is null, the result is empty and nothing is deleted. The break stops at
        // the first match, so each stored id is added at most once. Example: stored 1 "Tver" and
        // incoming 2 "Tver" give [1].
        if (null != storedCities && null != cities) {
            for (City city : storedCities) {
                final int id = city.getId();
                final String name = city.getName();
                for (City innerCity : cities)
                    if (TextUtils.equals(name, innerCity.getName()) && id != innerCity.getId()) {
                        deletingList.add(id);
                        break;
                    }
            }
        }
        return deletingList;
    }
}
