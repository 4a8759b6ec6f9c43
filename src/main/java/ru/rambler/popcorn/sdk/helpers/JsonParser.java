/*
 * Thin wrapper that hands JSON parsing and serialization to an injected Gson, adding no behavior
 * of its own.
 */
package ru.rambler.popcorn.sdk.helpers;

import com.google.gson.Gson;

public class JsonParser {
    private final Gson gson;

    public JsonParser(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(String jsonData, Class<T> classOfT) {
        return this.gson.fromJson(jsonData, classOfT);
    }

    public String toJson(Object event) {
        return this.gson.toJson(event);
    }
}
