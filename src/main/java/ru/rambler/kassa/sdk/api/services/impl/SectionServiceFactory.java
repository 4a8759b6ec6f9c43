/*
 * Builds BannerLoader instances for dagger from four stored providers. Each get() call resolves
 * them all again and constructs a new BannerLoader, so instances are not shared by this factory.
 * The static create method wraps the providers without resolving them, which delays every lookup
 * until a BannerLoader is requested.
 */
package ru.rambler.kassa.sdk.api.services.impl;

public final   class SectionServiceFactory implements dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.BannerLoader>  {
  /**
   * Providers are held instead of values. Each field's declared type, not its name, decides which
   * BannerLoader argument it supplies.
   */
  private final javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider;

  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider;

  public   SectionServiceFactory(
       javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
       javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
       javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {
    // These null checks run only with assertions enabled. Without them, a null provider fails
    // later in createService with a NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert domainMapperProvider != null;
    this.domainMapperProvider = domainMapperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Resolves the providers left to right in the BannerLoader constructor's order: API service,
   * mapper, retry handler provider, network state. A provider that throws stops construction, and
   * the exception reaches the caller.
   */
  public   BannerLoader createService() {  
    return new BannerLoader(
      apiServiceProvider.get(), 
      domainMapperProvider.get(), 
      schedulerProvider.get(), 
      networkStateProvider.get());
  }

  /**
   * Static entry point returning the factory as dagger.internal.Factory over BannerLoader.
   */
  public static dagger.internal.Factory<ru.rambler.kassa.sdk.api.services.impl.BannerLoader> create(
      javax.inject.Provider<ru.rambler.kassa.sdk.api.services.ApiService> apiServiceProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.domain.mapper.DtoMapper> domainMapperProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.RetryHandlerProvider> schedulerProvider, 
      javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider) {  
    // Only wraps the providers; nothing is resolved here.
    return new ru.rambler.kassa.sdk.api.services.impl.SectionServiceFactory(
      apiServiceProvider, 
      domainMapperProvider, 
      schedulerProvider, 
      networkStateProvider);
  }

  @Override public BannerLoader get() {  
    return createService();
  }
}
