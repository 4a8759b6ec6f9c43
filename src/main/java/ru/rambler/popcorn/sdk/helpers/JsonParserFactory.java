/*
 * Dagger factory that returns a new JsonParser on each get(), wrapping whatever Gson the provider
 * supplies at that moment.
 */
package ru.rambler.popcorn.sdk.helpers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonParserFactory implements Factory<JsonParser> {
    private final Provider<Gson> gsonProvider;

    public JsonParserFactory(Provider<Gson> gsonProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // get().
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public JsonParser get() {
        return new JsonParser(this.gsonProvider.get());
    }

    public static Factory<JsonParser> create(Provider<Gson> gsonProvider) {
        return new JsonParserFactory(gsonProvider);
    }
}
