/*
 * Keeps the selected API server stage in default shared preferences so it survives restarts, and
 * maps that stage to a base URL. The constructor restores the saved stage through setStage, which
 * also passes it to ApiConfig and saves it back. A saved name that matches no ApiServer constant
 * makes valueOf throw IllegalArgumentException.
 */
package ru.rambler.buyticket.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.ApiConfig.ApiServer;

public class StageSettings {

    private final String testUrl;
    private final String sandboxUrl;
    private final String prodUrl;
    private final SharedPreferences prefs;
    private ApiServer stage;

    public StageSettings(Context context, ApiServer stage, String prodUrl, String testUrl, String sandboxUrl) {
        this.prodUrl = prodUrl;
        this.testUrl = testUrl;
        this.sandboxUrl = sandboxUrl;
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Restore the last saved stage, falling back to the given one
        setStage(ApiServer.valueOf(
                prefs.getString("key_stage", stage.name())));
    }

    public ApiServer getStage() {
        return stage;
    }

    public String getUrl() {
        String url;
        // Only a PROD widget key picks prodUrl; every other key falls through to testUrl, and
        // sandboxUrl is never returned here.
        switch (stage.getWidgetKey()) {
            case PROD:
                url = prodUrl;
                break;
            default:
                url = testUrl;
                break;
        }
        return url;
    }

    public String getSandboxUrl() {
        return sandboxUrl;
    }

    public void setStage(ApiServer stage) {
        ApiConfig.setCurrentServer(stage);
        this.stage = stage;
        // commit() writes synchronously, so the stage is stored when setStage returns.
        prefs.edit().putString("key_stage", stage.name()).commit();
    }

}
