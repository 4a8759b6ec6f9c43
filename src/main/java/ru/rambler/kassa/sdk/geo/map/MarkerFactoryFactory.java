/*
 * Dagger factory for MarkerFactory, pulling the Context from its provider at each call.
 */
package ru.rambler.kassa.sdk.geo.map;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new MarkerFactory for each get().
 */
public final class MarkerFactoryFactory implements Factory<MarkerFactory> {
    private final Provider<Context> contextProvider;

    public MarkerFactoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MarkerFactory get() {
        return new MarkerFactory(contextProvider.get());
    }

    /**
     * Same as the constructor, returned as the Factory interface.
     */
    public static Factory<MarkerFactory> create(Provider<Context> contextProvider) {
        return new MarkerFactoryFactory(contextProvider);
    }
}
