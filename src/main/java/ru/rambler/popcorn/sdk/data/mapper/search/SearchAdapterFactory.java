/*
 * Gson type adapter factory for polymorphic search items, where a JSON object's "type" string
 * picks the concrete DTO class: MovieDto for any event type value and PlaceDto2 for any venue type
 * value. A static table, built once, maps those strings to classes. create hands out a
 * TypedSearchAdapter for the base class or any mapped class. The adapter then asks Gson for the
 * next adapter after this factory, so it never recurses into itself. Writing puts the item's type
 * back into the JSON.
 */
package ru.rambler.popcorn.sdk.data.mapper.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.data.dto.search.MovieDto;
import ru.rambler.popcorn.sdk.data.dto.search.PlaceDto2;
import ru.rambler.popcorn.sdk.data.dto.search.SearchItemDto2;

public class SearchAdapterFactory implements TypeAdapterFactory {
    private static final Class<?> baseType = SearchItemDto2.class;
    private static final Map<String, Class> typesByName;

    static {
        // Keys are case-insensitive, so "MOVIE" and "movie" find the same entry. If an event type
        // and a venue type share a value, the venue loop runs second and its class wins.
        typesByName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (final Event2.EventType type : Event2.EventType.values()) {
            typesByName.put(type.getValue(), MovieDto.class);
        }

        for (final Venue.VenueType venueType: Venue.VenueType.values()){
            typesByName.put(venueType.getValue(), PlaceDto2.class);
        }
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == baseType
                || typesByName.containsValue(type.getRawType())) {
            return new TypedSearchAdapter<T>(gson, this).nullSafe();
        }

        // Returning null tells Gson that this factory does not handle the type and lets it try the
        // other factories.
        return null;
    }

    private static class TypedSearchAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private SearchAdapterFactory factory;

        public TypedSearchAdapter(Gson gson, SearchAdapterFactory factory) {
            this.gson = gson;
            this.factory = factory;
        }

        @Override
        public void write(JsonWriter out, T in) throws IOException {
            final Class clazz = in.getClass();
            final SearchItemDto2 item = (SearchItemDto2) in;

            TypeAdapter<T> delegate = gson.getDelegateAdapter(factory, TypeToken.get(clazz));
            if (delegate == null) {
                throw new JsonParseException("cannot serialize");
            }

            final JsonObject object = delegate.toJsonTree(in).getAsJsonObject();
            // An item whose type is "unknown" is not written at all, so nothing reaches the output
            // for it.
            if (!"unknown".equals(item.getType()) && object.isJsonObject()) {
                object.addProperty("type", item.getType());
                Streams.write(object, out);
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            final JsonElement element = Streams.parse(in);
            JsonElement elem = element.getAsJsonObject().get("type");
            String type = null;
            // The type is used only when it is present, non-empty and listed in the table;
            // anything else falls back to the "unknown" key.
            if (elem != null && !TextUtils.isEmpty(type = elem.getAsString()) && typesByName.containsKey(type)) {
                // found
            } else {
                type = "unknown";
            }

            final Class typeOfT = typesByName.get(type);
            TypeAdapter<?> delegate = gson.getDelegateAdapter(factory, TypeToken.get(typeOfT));
            if (delegate == null) {
                throw new JsonParseException("cannot deserialize");
            }

            return (T) delegate.fromJsonTree(element);
        }
    }
}
