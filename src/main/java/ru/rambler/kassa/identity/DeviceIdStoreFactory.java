/*
 * Builds a DeviceIdStore from the Context its provider supplies, for use wherever a
 * Factory<DeviceIdStore> is injected.
 */
package ru.rambler.kassa.identity;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceIdStoreFactory implements Factory<DeviceIdStore> {
    private final Provider<Context> contextProvider;

    public DeviceIdStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceIdStore get() {
        // Each get() makes a new store, but all of them read the same preferences file.
        return new DeviceIdStore(contextProvider.get());
    }

    public static Factory<DeviceIdStore> create(Provider<Context> contextProvider) {
        return new DeviceIdStoreFactory(contextProvider);
    }
}
