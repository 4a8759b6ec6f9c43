/*
 * Builds LocationPermissions instances for Dagger: get reads a Context and a PreferencesStore from
 * their providers on every call, and create is a static shorthand for the constructor.
 */
package ru.rambler.popcorn.sdk.data.location.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class LocationPermissionsFactory implements Factory<LocationPermissions> {

    private final Provider<Context> contextProvider;
    private final Provider<PreferencesStore> preferencesProvider;

    public LocationPermissionsFactory(Provider<Context> contextProvider,
                                      Provider<PreferencesStore> preferencesProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LocationPermissions get() {
        // Each call gives a new instance that looks up its own LocationManager on first use;
        // permission state is read from the system on every check, so separate instances agree on
        // it.
        return new LocationPermissions(contextProvider.get(), preferencesProvider.get());
    }

    public static Factory<LocationPermissions> create(Provider<Context> contextProvider,
                                                      Provider<PreferencesStore> preferencesProvider) {
        return new LocationPermissionsFactory(contextProvider, preferencesProvider);
    }
}
