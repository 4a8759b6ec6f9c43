/*
 * Fills the three injected fields of MapFragment. The constructor keeps one Provider per field,
 * and injectMembers asks each Provider for a value and assigns it to mapSettings, mapHelper and
 * markerRenderer in that order. create is a static shortcut for the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;
import ru.rambler.popcorn.sdk.presentation.details.MapHelper;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<CityLocator> mapSettingsProvider;

  private final Provider<LocationPermissions> mapHelperProvider;

  private final Provider<MapHelper> markerRendererProvider;

  public MapFragment_MembersInjector(
      Provider<CityLocator> mapSettingsProvider,
      Provider<LocationPermissions> mapHelperProvider,
      Provider<MapHelper> markerRendererProvider) {
    // These asserts check only when assertions are enabled at runtime; otherwise a null provider
    // is stored and fails on the first injectMembers call.
    assert mapSettingsProvider != null;
    this.mapSettingsProvider = mapSettingsProvider;
    assert mapHelperProvider != null;
    this.mapHelperProvider = mapHelperProvider;
    assert markerRendererProvider != null;
    this.markerRendererProvider = markerRendererProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<CityLocator> mapSettingsProvider,
      Provider<LocationPermissions> mapHelperProvider,
      Provider<MapHelper> markerRendererProvider) {
    return new MapFragment_MembersInjector(
        mapSettingsProvider, mapHelperProvider, markerRendererProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment fails at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapSettings = mapSettingsProvider.get();
    instance.mapHelper = mapHelperProvider.get();
    instance.markerRenderer = markerRendererProvider.get();
  }

}
