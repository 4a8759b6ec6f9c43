package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.data.database.AppDatabase;

/**
 * Factory that builds the AppDatabase from AppModule each time get() is called, resolving the
 * Context through the injected provider on every call.
 */
public final class AppDatabaseFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppDatabaseFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AppDatabase provide() {  
    // A null from provideDatabase is rejected here with the given message, so callers never
    // receive a null database.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppDatabase> create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {  
    return new AppDatabaseFactory(module, contextProvider);
  }
}
