/*
 * Supplies an EventDao per get call by taking a DatabaseHelper from its provider and passing it to
 * DatabaseModule.provideEventDao; TicketDaoFactory accepts a Provider<EventDao>, which this
 * factory implements.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.EventDao;

public final class EventDaoFactory implements Factory<EventDao> {
  private final DatabaseModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public EventDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public EventDao get() {
    // A SQLException while opening the DAO surfaces as SdkException from the module; a null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEventDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDao> create(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new EventDaoFactory(module, databaseHelperProvider);
  }
}
