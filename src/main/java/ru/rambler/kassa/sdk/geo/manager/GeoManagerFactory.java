/*
 * Dagger factory that builds a new GeoManager on each get(), reading the city repository and
 * locator from their providers at that call rather than at construction.
 */
package ru.rambler.kassa.sdk.geo.manager;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;

public final class GeoManagerFactory implements Factory<GeoManager> {
    private final Provider<CityRepository> cityRepositoryProvider;
    private final Provider<CityLocator> cityLocatorProvider;

    public GeoManagerFactory(Provider<CityRepository> cityRepositoryProvider, Provider<CityLocator> cityLocatorProvider) {
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.cityLocatorProvider = cityLocatorProvider;
    }

    @Override
    public GeoManager get() {
        return new GeoManager(cityRepositoryProvider.get(), cityLocatorProvider.get());
    }

    /**
     * Same as the constructor, returned as the Factory interface.
     */
    public static Factory<GeoManager> create(Provider<CityRepository> cityRepositoryProvider, Provider<CityLocator> cityLocatorProvider) {
        return new GeoManagerFactory(cityRepositoryProvider, cityLocatorProvider);
    }
}
