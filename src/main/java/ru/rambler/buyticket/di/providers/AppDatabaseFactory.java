package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.data.database.AppDatabase;

/**
 * Factory that builds the AppDatabase from AppModule each time a() is called, resolving the
 * Context through the injected provider on every call.
 */
public final class AppDatabaseFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<Context> contextProvider;

  public AppDatabaseFactory(AppModule module, javax.a.a_2<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public AppDatabase provide() {  
    // A null from provideDatabase is rejected here with the given message, so callers never
    // receive a null database.
    return b.a.d_2.a(
        module.provideDatabase(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<AppDatabase> create(AppModule module,
      javax.a.a_2<Context> contextProvider) {  
    return new AppDatabaseFactory(module, contextProvider);
  }
}
