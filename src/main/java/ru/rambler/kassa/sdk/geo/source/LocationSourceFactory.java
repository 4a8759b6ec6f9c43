/*
 * Dagger factory building a LocationSource on each get() from the Context and LocationPermissions
 * its providers yield at that call.
 */
package ru.rambler.kassa.sdk.geo.source;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.rambler.kassa.sdk.geo.location.LocationPermissions;

public final class LocationSourceFactory implements Factory<LocationSource> {
    private final Provider<Context> contextProvider;
    private final Provider<LocationPermissions> permissionsProvider;

    public LocationSourceFactory(Provider<Context> contextProvider, Provider<LocationPermissions> permissionsProvider) {
        this.contextProvider = contextProvider;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public LocationSource get() {
        return new LocationSource(contextProvider.get(), permissionsProvider.get());
    }

    /**
     * Same as the constructor, returned as the Factory interface.
     */
    public static Factory<LocationSource> create(Provider<Context> contextProvider, Provider<LocationPermissions> permissionsProvider) {
        return new LocationSourceFactory(contextProvider, permissionsProvider);
    }
}
