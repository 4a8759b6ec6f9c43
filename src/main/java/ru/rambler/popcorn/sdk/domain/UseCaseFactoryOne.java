package ru.rambler.popcorn.sdk.domain;

import ru.rambler.kassa.sdk.api.services.cities.CitiesService;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.cities.CitiesRequest;

/**
 * Supplies a CitiesRequest built by the module from four providers; each get() call asks every
 * provider afresh, so sharing depends on how those providers are bound.
 */
public final class UseCaseFactoryOne implements b.a.b_2 {
  private final DomainModule module;

  private final javax.a.a_2<CityMapper> mapperProvider;

  private final javax.a.a_2<CitiesService> kassaApiProvider;

  private final javax.a.a_2<CityRepository> configProvider;

  private final javax.a.a_2<RequestCache> cacheProvider;

  public UseCaseFactoryOne(
      DomainModule module,
      javax.a.a_2<CityMapper> mapperProvider,
      javax.a.a_2<CitiesService> kassaApiProvider,
      javax.a.a_2<CityRepository> configProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // on the first get().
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

  @Override
  public Object a() {
    return get();
  }

  /**
   * The module's result is passed through a null check with the given message, so a null from
   * provideCitiesRequest fails here, not at the caller.
   */
  public CitiesRequest get() {
    return b.a.d_2.a(
        module.provideCitiesRequest(
            mapperProvider.a(), kassaApiProvider.a(), configProvider.a(), cacheProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the constructor; it keeps the same argument order as the
   * module method.
   */
  public static b.a.b_2<CitiesRequest> create(
      DomainModule module,
      javax.a.a_2<CityMapper> mapperProvider,
      javax.a.a_2<CitiesService> kassaApiProvider,
      javax.a.a_2<CityRepository> configProvider,
      javax.a.a_2<RequestCache> cacheProvider) {
    return new UseCaseFactoryOne(module, mapperProvider, kassaApiProvider, configProvider, cacheProvider);
  }
}
