/*
 * Builds the local TicketRepository2 through NetworkModule.provideLocalRepository from a
 * DatabaseHelper and a DtoMapper; BuyTicketApiFactory takes this type as its storage input.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

public final class StorageFactory implements Factory<TicketRepository2> {
  private final NetworkModule module;

  private final Provider<DatabaseHelper> databaseProvider;

  private final Provider<DtoMapper> domainProvider;

  public StorageFactory(
      NetworkModule module,
      Provider<DatabaseHelper> databaseProvider,
      Provider<DtoMapper> domainProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  @Override
  public TicketRepository2 get() {
    // Both providers are resolved on each get(). ApiGatewayFactory also takes a DtoMapper, so
    // local and remote repositories share one mapper only if its provider hands out a shared
    // instance.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(databaseProvider.get(), domainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRepository2> create(
      NetworkModule module,
      Provider<DatabaseHelper> databaseProvider,
      Provider<DtoMapper> domainProvider) {
    return new StorageFactory(module, databaseProvider, domainProvider);
  }
}
