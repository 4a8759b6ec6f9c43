/*
 * Wraps the repository's replaceCities as a Callable so it can be handed to the city dao's
 * callBatchTasks. The Void result is always null, and any exception from replaceCities leaves
 * through call().
 */
package ru.rambler.kassa.sdk.api.services.impl;

import java.util.List;
import java.util.concurrent.Callable;

final class CityListWriter implements Callable<Void> {

    @Override
    public Void call() throws Exception {
        repository.replaceCities(cities);
        return null;
    }

    private final CityRepository repository;
    private final List cities;

    private CityListWriter(CityRepository repository, List cities) {
        this.repository = repository;
        this.cities = cities;
    }

    public static Callable<Void> create(CityRepository repository, List cities) {
        return new CityListWriter(repository, cities);
    }
}
