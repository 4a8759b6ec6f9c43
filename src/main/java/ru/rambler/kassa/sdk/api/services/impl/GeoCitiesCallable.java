/*
 * Callable used by CityRepository.getGeoCities to read the cities in the region from the
 * repository's package-visible geoLocator. Because fromCallable calls it, the lookup happens at
 * subscription, and any exception becomes onError.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;
import java.util.concurrent.Callable;

import ru.rambler.kassa.sdk.domain.vo.City;

final class GeoCitiesCallable implements Callable<List<City>> {

    @Override
    public List<City> call() throws Exception {
        return repository.geoLocator.getCitiesInRegion();
    }

    private final CityRepository repository;

    private GeoCitiesCallable(CityRepository repository) {
        this.repository = repository;
    }

    public static Callable<List<City>> create(CityRepository repository) {
        return new GeoCitiesCallable(repository);
    }
}
