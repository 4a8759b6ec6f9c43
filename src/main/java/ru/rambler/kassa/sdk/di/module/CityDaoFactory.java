/*
 * Supplies a CityDao per get call by taking a DatabaseHelper from its provider and passing it to
 * DatabaseModule.provideCityDao.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.CityDao;

public final class CityDaoFactory implements Factory<CityDao> {
  private final DatabaseModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CityDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CityDao get() {
    // provideCityDao builds the DAO over the helper's connection source and rethrows any
    // SQLException as SdkException, which therefore escapes get unchecked; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCityDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityDao> create(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new CityDaoFactory(module, databaseHelperProvider);
  }
}
