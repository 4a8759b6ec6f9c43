/*
 * Builds CityRepository instances for Dagger from four providers: context, near-city factory,
 * location permissions and the city DAO. get resolves all four at call time and passes them in
 * constructor order, and create is a static shorthand for the constructor.
 */
package ru.rambler.popcorn.sdk.data.location.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.popcorn.sdk.data.location.city.NearCityFactory;

public final class CityRepositoryFactory implements Factory<CityRepository> {

    private final Provider<Context> context;
    private final Provider<NearCityFactory> nearCityFactoryProvider;
    private final Provider<LocationPermissions> locationPermissionsProvider;
    private final Provider<CityDao> cityDaoProvider;

    public CityRepositoryFactory(Provider<Context> context,
                                 Provider<NearCityFactory> nearCityFactoryProvider,
                                 Provider<LocationPermissions> locationPermissionsProvider,
                                 Provider<CityDao> cityDaoProvider) {
        // These checks reject null providers only when Java assertions are enabled; otherwise a
        // null provider fails later, inside get.
        assert context != null;
        this.context = context;
        assert nearCityFactoryProvider != null;
        this.nearCityFactoryProvider = nearCityFactoryProvider;
        assert locationPermissionsProvider != null;
        this.locationPermissionsProvider = locationPermissionsProvider;
        assert cityDaoProvider != null;
        this.cityDaoProvider = cityDaoProvider;
    }

    @Override
    public CityRepository get() {
        // Each call gives a separate repository with its own empty listener list, so listeners
        // added to one instance, such as a CityLocator's refresh listener, are not notified by
        // another.
        return new CityRepository(context.get(), nearCityFactoryProvider.get(),
                locationPermissionsProvider.get(), cityDaoProvider.get());
    }

    public static Factory<CityRepository> create(Provider<Context> context,
                                                 Provider<NearCityFactory> nearCityFactoryProvider,
                                                 Provider<LocationPermissions> locationPermissionsProvider,
                                                 Provider<CityDao> cityDaoProvider) {
        return new CityRepositoryFactory(context, nearCityFactoryProvider,
                locationPermissionsProvider, cityDaoProvider);
    }
}
