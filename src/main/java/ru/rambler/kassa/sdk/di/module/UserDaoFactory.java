/*
 * Connects DatabaseModule.provideUserDao to a helper provider so the user DAO can be requested the
 * same way as the other DAOs in this package.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.RamblerUserDao;

/**
 * Builds a RamblerUserDao on each get call, using a helper taken from its provider.
 */
public final class UserDaoFactory implements Factory<RamblerUserDao> {
  private final DatabaseModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public UserDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    // Asserts only run with JVM assertions enabled; otherwise a null module or provider is kept
    // and fails on the first get.
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public RamblerUserDao get() {
    // provideUserDao rethrows SQLException as SdkException, and checkNotNull throws
    // NullPointerException with the message below on a null DAO.
    return Preconditions.checkNotNull(
        module.provideUserDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RamblerUserDao> create(DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new UserDaoFactory(module, databaseHelperProvider);
  }
}
