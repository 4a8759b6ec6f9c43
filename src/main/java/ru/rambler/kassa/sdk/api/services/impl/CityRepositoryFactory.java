package ru.rambler.kassa.sdk.api.services.impl;

/**
 * Builds a CityRepository from six providers, pulled lazily on each request.
 */
public final   class CityRepositoryFactory implements b.a.b_2<ru.rambler.kassa.sdk.api.services.impl.CityRepository>  {
  private final javax.a.a_2<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider;

  private final javax.a.a_2<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider;

  private final javax.a.a_2<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider;

  private final javax.a.a_2<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider;

  private final javax.a.a_2<ru.rambler.kassa.sdk.geo.location.GeoCityProvider> geoLocatorProvider;

  private final javax.a.a_2<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider;

  public   CityRepositoryFactory(
       javax.a.a_2<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider, 
       javax.a.a_2<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
       javax.a.a_2<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
       javax.a.a_2<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
       javax.a.a_2<ru.rambler.kassa.sdk.geo.location.GeoCityProvider> geoLocatorProvider, 
       javax.a.a_2<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {
    // Enforced only with assertions enabled; otherwise a null provider shows up later in
    // createRepository.
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert domainMapperProvider != null;
    this.domainMapperProvider = domainMapperProvider;
    assert geoLocatorProvider != null;
    this.geoLocatorProvider = geoLocatorProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Providers are passed in CityRepository's parameter order: DAO, API, retry handler, mapper, geo
   * locator, network state. This differs from the field order here.
   */
  public   CityRepository createRepository() {  
    return new CityRepository(
      cityDaoProvider.a(), 
      apiServiceProvider.a(), 
      schedulerProvider.a(), 
      domainMapperProvider.a(), 
      geoLocatorProvider.a(), 
      networkStateProvider.a());
  }

  /**
   * Static entry point returning the factory as b.a.b_2 over CityRepository.
   */
  public static b.a.b_2<ru.rambler.kassa.sdk.api.services.impl.CityRepository> create(
      javax.a.a_2<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
      javax.a.a_2<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.geo.location.GeoCityProvider> geoLocatorProvider, 
      javax.a.a_2<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {  
    return new ru.rambler.kassa.sdk.api.services.impl.CityRepositoryFactory(
      cityDaoProvider, 
      apiServiceProvider, 
      schedulerProvider, 
      domainMapperProvider, 
      geoLocatorProvider, 
      networkStateProvider);
  }

  /**
   * A new CityRepository on every call.
   */
  @Override public CityRepository a() {  
    return createRepository();
  }
}
