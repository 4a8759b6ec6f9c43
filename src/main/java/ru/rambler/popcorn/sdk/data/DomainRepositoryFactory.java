/*
 * Supplies a ProfileStore to Dagger by pulling a StringStorage, a KeyValueStore and a ThemeMapper
 * from its providers and passing them to DataModule.provideDataRepository, which returns a
 * ColorsRepository. The providers are stored at construction and read only when get runs.
 */
package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.domain.KeyValueStore;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;

public final class DomainRepositoryFactory implements dagger.internal.Factory<ProfileStore> {
  private final DataModule module;

  private final javax.inject.Provider<StringStorage> resourceProvider;

  private final javax.inject.Provider<KeyValueStore> keyValueStore;

  private final javax.inject.Provider<ThemeMapper> mapper;

  /**
   * The argument order here must match create and the module method's parameters: string storage
   * first, key-value store second, mapper third.
   */
  public DomainRepositoryFactory(DataModule module, javax.inject.Provider<StringStorage> resourceProvider, javax.inject.Provider<KeyValueStore> keyValueStore, javax.inject.Provider<ThemeMapper> mapper) {  
    assert module != null;
    this.module = module;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert keyValueStore != null;
    this.keyValueStore = keyValueStore;
    assert mapper != null;
    this.mapper = mapper;
  }

  @Override
  public ProfileStore get() {
    return provideDomainRepository();
  }

  public ProfileStore provideDomainRepository() {
    // The providers are read left to right before the module call. A new repository is created on
    // every call, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideDataRepository(resourceProvider.get(), keyValueStore.get(), mapper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileStore> create(DataModule module, javax.inject.Provider<StringStorage> resourceProvider, javax.inject.Provider<KeyValueStore> keyValueStore, javax.inject.Provider<ThemeMapper> mapper) {  
    return new DomainRepositoryFactory(module, resourceProvider, keyValueStore, mapper);
  }
}
