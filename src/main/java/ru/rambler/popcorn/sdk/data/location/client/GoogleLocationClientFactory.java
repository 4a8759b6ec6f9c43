/*
 * Creates GoogleLocationClient instances for Dagger: each get call reads a Context and a
 * LocationPermissions from their providers and builds a fresh client, so separate clients never
 * share a connection or a callback.
 */
package ru.rambler.popcorn.sdk.data.location.client;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.location.repository.LocationPermissions;

public final class GoogleLocationClientFactory implements Factory<GoogleLocationClient> {

    private final Provider<Context> context;
    private final Provider<LocationPermissions> permissions;

    public GoogleLocationClientFactory(Provider<Context> context, Provider<LocationPermissions> permissions) {
        // These null checks on the providers take effect only when Java assertions are enabled.
        assert context != null;
        this.context = context;
        assert permissions != null;
        this.permissions = permissions;
    }

    @Override
    public GoogleLocationClient get() {
        return new GoogleLocationClient(context.get(), permissions.get());
    }

    public static Factory<GoogleLocationClient> create(Provider<Context> context, Provider<LocationPermissions> permissions) {
        return new GoogleLocationClientFactory(context, permissions);
    }
}
