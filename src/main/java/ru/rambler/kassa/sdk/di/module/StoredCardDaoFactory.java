/*
 * Supplies a StoredCardDao per get call by taking a DatabaseHelper from its provider and passing
 * it to DatabaseModule.provideStoredCardDao, which opens the DAO over the helper's connection
 * source.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.StoredCardDao;

public final class StoredCardDaoFactory implements Factory<StoredCardDao> {
  private final DatabaseModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public StoredCardDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public StoredCardDao get() {
    // A SQLException during that step reaches callers as the unchecked SdkException; a null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideStoredCardDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoredCardDao> create(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new StoredCardDaoFactory(module, databaseHelperProvider);
  }
}
