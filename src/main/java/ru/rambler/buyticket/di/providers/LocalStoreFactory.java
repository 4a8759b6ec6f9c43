/*
 * Dagger factory that supplies a BonusCardsMapper from ServiceModule.provideCacheStore.
 */
package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;

public final class LocalStoreFactory implements dagger.internal.Factory {
  private final ServiceModule module;

  public LocalStoreFactory(ServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * provideCacheStore returns a new mapper each call. The same type is what
   * ServiceModule.provideRemoteRepository takes as its local store.
   */
  public BonusCardsMapper provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCacheStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BonusCardsMapper> create(ServiceModule module) {  
    return new LocalStoreFactory(module);
  }
}
