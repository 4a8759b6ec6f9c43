/*
 * Supplies NearCityFactory instances through Dagger's Factory interface: get reads a Context from
 * the injected provider on every call and wraps it in a new factory, and create is a static
 * shorthand for the constructor.
 */
package ru.rambler.popcorn.sdk.data.location.city;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearCityFactoryProvider implements Factory<NearCityFactory> {

    private final Provider<Context> contextProvider;

    public NearCityFactoryProvider(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NearCityFactory get() {
        return new NearCityFactory(contextProvider.get());
    }

    public static Factory<NearCityFactory> create(Provider<Context> contextProvider) {
        return new NearCityFactoryProvider(contextProvider);
    }
}
