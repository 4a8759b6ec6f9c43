/*
 * Builds a PlacesLoader from six providers: context, ApiService, DtoMapper, RetryHandlerProvider,
 * CityLocator and NetworkStateManager. The static create method pairs the providers with a factory
 * instance, and each get() asks every provider once and constructs a new loader. Nothing is cached
 * here, so whether loaders share dependencies depends entirely on what the providers return.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import android.content.Context;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

public final class LoaderFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ApiService> apiServiceProvider;
  private final javax.inject.Provider<DtoMapper> converterProvider;
  private final javax.inject.Provider<RetryHandlerProvider> schedulerProvider;
  private final javax.inject.Provider<CityLocator> geoProvider;
  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;

  public LoaderFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<DtoMapper> converterProvider,
      javax.inject.Provider<RetryHandlerProvider> schedulerProvider,
      javax.inject.Provider<CityLocator> geoProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // the first get() fails with NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Providers are read in the order the PlacesLoader constructor expects; two get() calls always
   * give two distinct loaders.
   */
  public PlacesLoader get() {
    return new PlacesLoader(
        contextProvider.get(),
        apiServiceProvider.get(),
        converterProvider.get(),
        schedulerProvider.get(),
        geoProvider.get(),
        networkStateProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them, returning the
   * factory under its PlacesLoader-typed interface.
   */
  public static dagger.internal.Factory<PlacesLoader> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<DtoMapper> converterProvider,
      javax.inject.Provider<RetryHandlerProvider> schedulerProvider,
      javax.inject.Provider<CityLocator> geoProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider) {
    return new LoaderFactory(
        contextProvider,
        apiServiceProvider,
        converterProvider,
        schedulerProvider,
        geoProvider,
        networkStateProvider);
  }
}
