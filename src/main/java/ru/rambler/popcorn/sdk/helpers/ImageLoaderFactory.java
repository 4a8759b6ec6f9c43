/*
 * Dagger factory that makes a new ImageLoader, and with it a new Picasso instance, on every get()
 * call, using the Context from the injected provider. createImageLoader does the same work and can
 * also be called directly.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
    private final Provider<Context> contextProvider;

    public ImageLoaderFactory(Provider<Context> contextProvider) {
        // This check runs only when assertions are enabled; a null provider otherwise fails at the
        // first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ImageLoader get() {
        return createImageLoader();
    }

    public ImageLoader createImageLoader() {
        return new ImageLoader(this.contextProvider.get());
    }

    public static Factory<ImageLoader> create(Provider<Context> contextProvider) {
        return new ImageLoaderFactory(contextProvider);
    }
}
