/*
 * Supplies an OkHttpClient by calling NetworkModule.createHttpClient on every get, so each caller
 * gets a new client with its own connection pool.
 */
package ru.rambler.kinoteatr_auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetworkModule module;

    public OkHttpClientFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // A null client from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule module) {
        return new OkHttpClientFactory(module);
    }
}
