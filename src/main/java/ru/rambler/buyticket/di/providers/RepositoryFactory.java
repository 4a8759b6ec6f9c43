/*
 * Dagger factory that supplies an IdSet from ServiceModule.provideDataRepository.
 */
package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.storage.IdSet;

public final class RepositoryFactory implements dagger.internal.Factory {
  private final ServiceModule module;

  public RepositoryFactory(ServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * provideDataRepository creates a new empty HashIdSet per call, so each get() yields an
   * independent set.
   */
  public IdSet provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDataRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IdSet> create(ServiceModule module) {  
    return new RepositoryFactory(module);
  }
}
