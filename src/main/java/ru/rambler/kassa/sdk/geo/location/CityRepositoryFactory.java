/*
 * Dagger factory producing a CityRepository from providers of its resolver, permissions, database
 * helper and DAO.
 */
package ru.rambler.kassa.sdk.geo.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.CityDao;
import ru.rambler.kassa.sdk.geo.resolver.CityResolver;

public final class CityRepositoryFactory implements Factory<CityRepository> {
  private final Provider<CityResolver> cityResolverProvider;

  private final Provider<LocationPermissions> permissionsProvider;

  private final Provider<DatabaseHelper> databaseProvider;

  private final Provider<CityDao> cityDaoProvider;

  public CityRepositoryFactory(
      Provider<CityResolver> cityResolverProvider,
      Provider<LocationPermissions> permissionsProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<CityDao> cityDaoProvider) {
    // The asserts only run when Java assertions are enabled, so null providers are otherwise
    // accepted here.
    assert cityResolverProvider != null;
    this.cityResolverProvider = cityResolverProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
  }

  @Override
  public CityRepository get() {
    // Builds a new repository with no listener on every call, so a listener set on one instance is
    // not seen by another.
    return new CityRepository(
        cityResolverProvider.get(),
        permissionsProvider.get(),
        databaseProvider.get(),
        cityDaoProvider.get());
  }

  /**
   * Static shortcut for the constructor, returning the factory through its Factory interface.
   */
  public static Factory<CityRepository> create(
      Provider<CityResolver> cityResolverProvider,
      Provider<LocationPermissions> permissionsProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<CityDao> cityDaoProvider) {
    return new CityRepositoryFactory(
        cityResolverProvider, permissionsProvider, databaseProvider, cityDaoProvider);
  }
}
