package ru.rambler.kassa.sdk.api.services.impl;

import android.content.Context;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.geo.location.CityLocator;

/**
 * Builds a new PlacesLoader on every get() call, pulling each dependency from its provider at that
 * moment, so nothing is cached here.
 */
public final class LoaderFactory implements b.a.b_2 {
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<ApiService> apiServiceProvider;
  private final javax.a.a_2<DtoMapper> converterProvider;
  private final javax.a.a_2<RetryHandlerProvider> schedulerProvider;
  private final javax.a.a_2<CityLocator> geoProvider;
  private final javax.a.a_2<NetworkStateManager> networkStateProvider;

  public LoaderFactory(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<DtoMapper> converterProvider,
      javax.a.a_2<RetryHandlerProvider> schedulerProvider,
      javax.a.a_2<CityLocator> geoProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at the first get().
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

  // Provider entry point; delegates to the typed get()
  @Override
  public Object a() {
    return get();
  }

  /**
   * Argument order must match the PlacesLoader constructor: context, API service, mapper, retry
   * provider, city locator, network state.
   */
  public PlacesLoader get() {
    return new PlacesLoader(
        contextProvider.a(),
        apiServiceProvider.a(),
        converterProvider.a(),
        schedulerProvider.a(),
        geoProvider.a(),
        networkStateProvider.a());
  }

  public static b.a.b_2<PlacesLoader> create(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<DtoMapper> converterProvider,
      javax.a.a_2<RetryHandlerProvider> schedulerProvider,
      javax.a.a_2<CityLocator> geoProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider) {
    return new LoaderFactory(
        contextProvider,
        apiServiceProvider,
        converterProvider,
        schedulerProvider,
        geoProvider,
        networkStateProvider);
  }
}
