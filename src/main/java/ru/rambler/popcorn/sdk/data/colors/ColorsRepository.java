/*
 * Keeps the colour configuration and its hash on the device: the configuration as JSON text in a
 * StringStorage, the hash in a KeyValueStore. Gson converts between JSON and the DTO, and
 * ThemeMapper between the DTO and the domain ColorConfig, in both directions. Each read falls back
 * to a second source when the first yields an empty string.
 */
package ru.rambler.popcorn.sdk.data.colors;

import com.google.gson.Gson;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;
import ru.rambler.popcorn.sdk.domain.KeyValueStore;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;

public class ColorsRepository implements ProfileStore {

    private final StringStorage storage;

    private final KeyValueStore preferences;

    private final ThemeMapper mapper;

    public ColorsRepository(StringStorage storage,
                            KeyValueStore preferences,
                            ThemeMapper mapper) {
        this.storage = storage;
        this.preferences = preferences;
        this.mapper = mapper;
    }

    @Override
    public ColorConfig getProfile() {
        // Reads the value stored under the colours key through getSavedString first. When that
        // returns empty, it reads again through getString under the same key.
        String json = storage.getSavedString("colors_config.json");
        if (json.isEmpty()) {
            json = storage.getString("colors_config.json");
        }
        // If the JSON is still empty here, Gson returns null and the mapper receives null.
        ru.rambler.popcorn.sdk.data.dto.config.ColorConfig dto = new Gson().fromJson(json, ru.rambler.popcorn.sdk.data.dto.config.ColorConfig.class);
        return mapper.map(dto);
    }

    @Override
    public String getToken() {
        String value = preferences.getValue("color_hash");
        if (value.isEmpty()) {
            // With no saved hash, the string resource color_config_hash is returned instead;
            // nothing is written back to preferences.
            value = storage.getStringById(R.string.color_config_hash);
        }
        return value;
    }

    @Override
    public void setToken(String value) {
        preferences.setValue("color_hash", value);
    }

    @Override
    public void setProfile(ColorConfig profile) {
        // Stores under the key colors_config.json that getProfile reads; the hash is saved
        // separately through setToken.
        ru.rambler.popcorn.sdk.data.dto.config.ColorConfig dto = mapper.toDto(profile);
        String json = new Gson().toJson(dto);
        storage.putString("colors_config.json", json);
    }
}
