/*
 * Builds CityLocator instances for Dagger from three providers; get resolves the repository, the
 * location client and the near-city factory at call time and passes them to the constructor.
 */
package ru.rambler.popcorn.sdk.data.location.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.location.client.GoogleLocationClient;
import ru.rambler.popcorn.sdk.data.location.city.NearCityFactory;

public final class CityLocatorFactory implements Factory<CityLocator> {

    private final Provider<CityRepository> cityRepositoryProvider;
    /**
     * Supplies the GoogleLocationClient that is handed to the locator.
     */
    private final Provider<GoogleLocationClient> callbackProvider;
    private final Provider<NearCityFactory> nearCityFactoryProvider;

    public CityLocatorFactory(Provider<CityRepository> cityRepositoryProvider,
                              Provider<GoogleLocationClient> callbackProvider,
                              Provider<NearCityFactory> nearCityFactoryProvider) {
        assert cityRepositoryProvider != null;
        this.cityRepositoryProvider = cityRepositoryProvider;
        assert callbackProvider != null;
        this.callbackProvider = callbackProvider;
        assert nearCityFactoryProvider != null;
        this.nearCityFactoryProvider = nearCityFactoryProvider;
    }

    @Override
    public CityLocator get() {
        // Each call does more than allocate: the new locator reads the selected city, connects its
        // location client and adds a listener to the repository, so repeated calls add one
        // listener per locator.
        return new CityLocator(cityRepositoryProvider.get(), callbackProvider.get(), nearCityFactoryProvider.get());
    }

    public static Factory<CityLocator> create(Provider<CityRepository> cityRepositoryProvider,
                                              Provider<GoogleLocationClient> callbackProvider,
                                              Provider<NearCityFactory> nearCityFactoryProvider) {
        return new CityLocatorFactory(cityRepositoryProvider, callbackProvider, nearCityFactoryProvider);
    }
}
