/*
 * Dagger factory making a new CityResolver on each get(), with the Context the provider gives at
 * that call.
 */
package ru.rambler.kassa.sdk.geo.resolver;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CityResolverFactory implements Factory<CityResolver> {
    private final Provider<Context> contextProvider;

    public CityResolverFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CityResolver get() {
        return new CityResolver(contextProvider.get());
    }

    /**
     * Same as the constructor, returned as the Factory interface.
     */
    public static Factory<CityResolver> create(Provider<Context> contextProvider) {
        return new CityResolverFactory(contextProvider);
    }
}
