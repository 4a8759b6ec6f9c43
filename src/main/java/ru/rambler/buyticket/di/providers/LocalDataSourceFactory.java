/*
 * Dagger factory that builds a TicketDao by handing both a Context and an AppDatabase to
 * AppModule.provideDataSource. Both dependencies are resolved from their providers on each
 * request, and a null result is rejected with a NullPointerException.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.data.database.AppDatabase;
import ru.rambler.buyticket.storage.TicketDao;

public final class LocalDataSourceFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppDatabase> databaseProvider;

  /**
   * The three asserts guard the constructor arguments only when assertions are enabled.
   */
  public LocalDataSourceFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppDatabase> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Java evaluates arguments left to right, so contextProvider.get() runs before
   * databaseProvider.get(). This matters if the database provider itself depends on the same
   * context provider. Nothing is cached, so each call asks both providers again.
   */
  public TicketDao provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDataSource(contextProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TicketDao> create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppDatabase> databaseProvider) {  
    return new LocalDataSourceFactory(module, contextProvider, databaseProvider);
  }
}
