/*
 * Supplies a PlaceDao per get call by taking a DatabaseHelper from its provider and passing it to
 * DatabaseModule.providePlaceDao; TicketDaoFactory accepts a Provider<PlaceDao>, which this
 * factory implements.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.PlaceDao;

public final class PlaceDaoFactory implements Factory<PlaceDao> {
  private final DatabaseModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public PlaceDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public PlaceDao get() {
    // An SQLException from opening the DAO arrives as SdkException from the module; a null DAO
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlaceDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceDao> create(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new PlaceDaoFactory(module, databaseHelperProvider);
  }
}
