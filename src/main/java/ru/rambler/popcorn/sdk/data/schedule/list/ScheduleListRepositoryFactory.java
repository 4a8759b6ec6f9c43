/*
 * Creates a fresh ScheduleListRepository on each get call from a SessionListMapper provider and a
 * CacheStore provider. Unlike the venue factories it has no members injector, so the repository is
 * returned exactly as its constructor leaves it.
 */
package ru.rambler.popcorn.sdk.data.schedule.list;

import ru.rambler.popcorn.sdk.data.mapper.session.SessionListMapper;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;

public final class ScheduleListRepositoryFactory implements dagger.internal.Factory<ScheduleListRepository> {
  private final javax.inject.Provider<SessionListMapper> mapperProvider;
  private final javax.inject.Provider<CacheStore> dataCacheProvider;

  public ScheduleListRepositoryFactory(javax.inject.Provider<SessionListMapper> mapperProvider, javax.inject.Provider<CacheStore> dataCacheProvider) {  
    // Checked only when assertions are enabled, so a null provider otherwise surfaces at the first
    // get.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public ScheduleListRepository get() {
    return newInstance();
  }

  public ScheduleListRepository newInstance() {
    // The mapper goes first and the cache second, matching the repository constructor rather than
    // the field order above.
    return new ScheduleListRepository(mapperProvider.get(), dataCacheProvider.get());
  }

  public static dagger.internal.Factory<ScheduleListRepository> create(javax.inject.Provider<SessionListMapper> mapperProvider, javax.inject.Provider<CacheStore> dataCacheProvider) {  
      return new ScheduleListRepositoryFactory(mapperProvider, dataCacheProvider);
  }
}
