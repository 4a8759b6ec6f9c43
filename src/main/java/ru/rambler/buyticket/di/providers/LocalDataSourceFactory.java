package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.data.database.AppDatabase;
import ru.rambler.buyticket.storage.TicketDao;

/**
 * Factory for the TicketDao; it needs both a Context and an AppDatabase, each resolved through its
 * own provider.
 */
public final class LocalDataSourceFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<AppDatabase> databaseProvider;

  public LocalDataSourceFactory(AppModule module, javax.a.a_2<Context> contextProvider,
      javax.a.a_2<AppDatabase> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public TicketDao provide() {  
    // Both providers are queried before the module method runs, and a null result from
    // provideDataSource is rejected with the message.
    return b.a.d_2.a(
        module.provideDataSource(contextProvider.a(), databaseProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<TicketDao> create(AppModule module,
      javax.a.a_2<Context> contextProvider, javax.a.a_2<AppDatabase> databaseProvider) {  
    return new LocalDataSourceFactory(module, contextProvider, databaseProvider);
  }
}
