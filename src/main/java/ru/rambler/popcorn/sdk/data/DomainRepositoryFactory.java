package ru.rambler.popcorn.sdk.data;

import ru.rambler.popcorn.sdk.domain.KeyValueStore;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;

/**
 * Provider of ProfileStore backed by ColorsRepository, built anew on each call from resources,
 * key-value store and mapper.
 */
public final class DomainRepositoryFactory implements b.a.b_2<ProfileStore> {
  private final DataModule module;

  private final javax.a.a_2<StringStorage> resourceProvider;

  private final javax.a.a_2<KeyValueStore> keyValueStore;

  private final javax.a.a_2<ThemeMapper> mapper;

  public DomainRepositoryFactory(DataModule module, javax.a.a_2<StringStorage> resourceProvider, javax.a.a_2<KeyValueStore> keyValueStore, javax.a.a_2<ThemeMapper> mapper) {  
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
  public ProfileStore a() {
    return provideDomainRepository();
  }

  public ProfileStore provideDomainRepository() {
    // Dependencies are resolved at every call, so each result may get fresh collaborators.
    return b.a.d_2.a(module.provideDataRepository(resourceProvider.a(), keyValueStore.a(), mapper.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ProfileStore> create(DataModule module, javax.a.a_2<StringStorage> resourceProvider, javax.a.a_2<KeyValueStore> keyValueStore, javax.a.a_2<ThemeMapper> mapper) {  
    return new DomainRepositoryFactory(module, resourceProvider, keyValueStore, mapper);
  }
}
