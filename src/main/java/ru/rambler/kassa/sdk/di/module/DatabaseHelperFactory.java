/*
 * Creates a DatabaseHelper on each get by passing a Context from its provider to
 * DatabaseModule.provideDatabaseHelper; the DAO factories in this package take a
 * Provider<DatabaseHelper>, which this factory implements.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseHelperFactory(DatabaseModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Calling get twice yields two separate helpers, since the module method constructs one with
    // new each time.
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseHelperFactory(module, contextProvider);
  }
}
