/*
 * Supplies a TicketDao, the one DAO here that depends on other DAOs: each get pulls a
 * DatabaseHelper, a PlaceDao and an EventDao from their providers and passes all three to
 * DatabaseModule.provideTicketDao. PlaceDaoFactory and EventDaoFactory implement the provider
 * types this constructor takes.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.EventDao;
import ru.rambler.kassa.sdk.database.dao.PlaceDao;
import ru.rambler.kassa.sdk.database.dao.TicketDao;

public final class TicketDaoFactory implements Factory<TicketDao> {
  private final DatabaseModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;
  private final Provider<PlaceDao> placeDaoProvider;
  private final Provider<EventDao> eventDaoProvider;

  public TicketDaoFactory(DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PlaceDao> placeDaoProvider,
      Provider<EventDao> eventDaoProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert placeDaoProvider != null;
    this.placeDaoProvider = placeDaoProvider;
    assert eventDaoProvider != null;
    this.eventDaoProvider = eventDaoProvider;
  }

  @Override
  public TicketDao get() {
    // Providers are read in the order helper, place DAO, event DAO, as Java evaluates arguments
    // left to right; an exception from any of them stops the call before provideTicketDao runs.
    return Preconditions.checkNotNull(
        module.provideTicketDao(databaseHelperProvider.get(), placeDaoProvider.get(), eventDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketDao> create(DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PlaceDao> placeDaoProvider,
      Provider<EventDao> eventDaoProvider) {
    return new TicketDaoFactory(module, databaseHelperProvider, placeDaoProvider, eventDaoProvider);
  }
}
