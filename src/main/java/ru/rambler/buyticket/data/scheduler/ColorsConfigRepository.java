/*
 * Builds the app's color scheme from the colors_config.json text. It tries one resource lookup and
 * falls back to a second lookup when the first returns an empty string. The ticket_sdk_config
 * object is bound to ColorsConfig with Gson and mapped to a ColorScheme. Malformed JSON or a
 * missing ticket_sdk_config key makes getSettings return null.
 */
package ru.rambler.buyticket.data.scheduler;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rambler.buyticket.data.dto.ColorsConfig;
import ru.rambler.buyticket.data.mapper.ColorSchemeMapper;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.storage.SettingsProvider;

public class ColorsConfigRepository implements SettingsProvider {

    private ResourceProvider resourceReader;
    private ColorSchemeMapper colorsMapper;


    public ColorsConfigRepository(ResourceProvider resourceReader, ColorSchemeMapper colorsMapper) {
        this.resourceReader = resourceReader;
        this.colorsMapper = colorsMapper;
    }

    @Override
    public ColorScheme getSettings() {
        String fileContent = resourceReader.getStringOrEmpty("colors_config.json");
        // The fallback is used only when the first read returns exactly an empty string.
        fileContent = fileContent.isEmpty() ? resourceReader.getStringByName("colors_config.json") : fileContent;

        try {
            JSONObject jObject = new JSONObject(fileContent);
            // getJSONObject throws JSONException when the key is absent or its value is not an
            // object; that reaches the catch below.
            JSONObject config = jObject.getJSONObject("ticket_sdk_config");
            Gson gson = new Gson();
            ColorsConfig colorsConfig = gson.fromJson(config.toString(), ColorsConfig.class);
            return colorsMapper.map(colorsConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
