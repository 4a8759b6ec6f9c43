/*
 * Dagger factory creating a LocationPermissions from a Context provider and a PreferencesStore
 * provider.
 */
package ru.rambler.kassa.sdk.geo.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class LocationPermissionsFactory implements Factory<LocationPermissions> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  public LocationPermissionsFactory(
      Provider<Context> contextProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    // Asserts take effect only with Java assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesStoreProvider != null;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public LocationPermissions get() {
    // Each call builds a new instance, so the cached LocationManager belongs to that instance
    // alone.
    return new LocationPermissions(contextProvider.get(), preferencesStoreProvider.get());
  }

  public static Factory<LocationPermissions> create(
      Provider<Context> contextProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new LocationPermissionsFactory(contextProvider, preferencesStoreProvider);
  }
}
