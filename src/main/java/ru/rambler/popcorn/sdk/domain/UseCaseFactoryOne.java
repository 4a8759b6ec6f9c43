/*
 * Dagger factory that builds a CitiesRequest through DomainModule.provideCitiesRequest. It takes a
 * CityMapper, two different city repositories and a RequestCache, each from its own provider.
 * Providers are stored at construction and are asked only when get runs, once per call.
 */
package ru.rambler.popcorn.sdk.domain;

import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.cities.CitiesRequest;

public final class UseCaseFactoryOne implements dagger.internal.Factory {
  private final DomainModule module;

  private final javax.inject.Provider<CityMapper> mapperProvider;

  /**
   * This is the CityRepository from the kassa SDK services package, a different type from the
   * imported CityRepository held by configProvider.
   */
  private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> kassaApiProvider;

  private final javax.inject.Provider<CityRepository> configProvider;

  private final javax.inject.Provider<RequestCache> cacheProvider;

  public UseCaseFactoryOne(
      DomainModule module,
      javax.inject.Provider<CityMapper> mapperProvider,
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> kassaApiProvider,
      javax.inject.Provider<CityRepository> configProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    // These checks are active only with assertions enabled; without them a null provider is
    // accepted here.
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert kassaApiProvider != null;
    this.kassaApiProvider = kassaApiProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * The parameter order is CityMapper, kassa CityRepository, imported CityRepository, then
   * RequestCache. A null from the module method throws NullPointerException with the message
   * below.
   */
  public CitiesRequest get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCitiesRequest(
            mapperProvider.get(), kassaApiProvider.get(), configProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CitiesRequest> create(
      DomainModule module,
      javax.inject.Provider<CityMapper> mapperProvider,
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.impl.CityRepository> kassaApiProvider,
      javax.inject.Provider<CityRepository> configProvider,
      javax.inject.Provider<RequestCache> cacheProvider) {
    return new UseCaseFactoryOne(module, mapperProvider, kassaApiProvider, configProvider, cacheProvider);
  }
}
