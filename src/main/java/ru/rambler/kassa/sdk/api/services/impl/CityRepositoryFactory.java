/*
 * Builds CityRepository instances for dagger from six stored providers. Each get() call resolves
 * every provider again and constructs a new repository. The static create method only wraps the
 * providers, so no dependency is looked up before the first get(). The factory keeps no state
 * besides these final fields.
 */
package ru.rambler.kassa.sdk.api.services.impl;

public final   class CityRepositoryFactory implements dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.CityRepository>  {
  /**
   * Providers are kept instead of values, so each repository receives what the providers return
   * when it is built. Each field's declared type, not its name, decides which constructor
   * parameter it fills.
   */
  private final javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.geo.location.CityRepository> geoLocatorProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider;

  public   CityRepositoryFactory(
       javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.geo.location.CityRepository> geoLocatorProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {
    // These null checks run only when assertions are enabled. Without them, a null provider is
    // accepted here and fails later in createRepository with a NullPointerException.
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
   * Resolves the providers left to right and passes them in the CityRepository constructor's
   * parameter order: dao, API service, retry handler provider, mapper, geo locator, network state.
   * An exception from any provider stops construction and reaches the caller.
   */
  public   CityRepository createRepository() {  
    return new CityRepository(
      cityDaoProvider.get(), 
      apiServiceProvider.get(), 
      schedulerProvider.get(), 
      domainMapperProvider.get(), 
      geoLocatorProvider.get(), 
      networkStateProvider.get());
  }

  /**
   * Static entry point returning the factory as dagger.internal.Factory over CityRepository.
   */
  public static dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.CityRepository> create(
      javax.inject.Provider<ru.rambler.kassa.sdk.database.dao.CityDao> cityDaoProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.geo.location.CityRepository> geoLocatorProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {  
    // Only wraps the given providers; none of them is called here.
    return new ru.rambler.kassa.sdk.api.services.impl.CityRepositoryFactory(
      cityDaoProvider, 
      apiServiceProvider, 
      schedulerProvider, 
      domainMapperProvider, 
      geoLocatorProvider, 
      networkStateProvider);
  }

  @Override public CityRepository get() {  
    return createRepository();
  }
}
