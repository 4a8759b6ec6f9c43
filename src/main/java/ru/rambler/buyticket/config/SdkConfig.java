/*
 * Collects SDK settings through a Builder: API keys, server stage, debug and analytics flags, and
 * an AppComponent. On build() it wires the global state the SDK needs. build() selects the API
 * server first, then initializes the component holders with the context and this config, registers
 * a DataComponent that exposes the app config, and finally loads fonts, the image loader and Joda
 * time data. The getters only read fields back and nothing is validated, so unset references stay
 * null and the booleans default to false.
 */
package ru.rambler.buyticket.config;

import android.content.Context;

import net.danlew.android.joda.JodaTimeAndroid;

import ru.rambler.buyticket.di.DataComponent;
import ru.rambler.buyticket.di2.AppComponentHolder;
import ru.rambler.buyticket.di2.ComponentHolder;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.buyticket.utils.ImageLoaderConfig;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.ApiConfig.ApiServer;

public class SdkConfig {

    private final Context context;
    private String testKey;
    private String prodKey;
    private ApiServer stage;
    private String sessionToken;
    private boolean debug;
    private AppComponent settings;
    private boolean analyticsEnabled = false;

    /**
     * Private, so instances come only from the Builder. Both keys start with a fixed default until
     * setProdKey or setTestKey replaces it.
     */
    private SdkConfig(Context context) {
        this.context = context;
        prodKey = "xxx-xxx-xxx";
        testKey = "xxx-xxx-xxx";
    }

    public Context getContext() {
        return context;
    }

    public ApiServer getStage() {
        return stage;
    }

    public String getProdKey() {
        return prodKey;
    }

    public String getTestKey() {
        return testKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public boolean isDebug() {
        return debug;
    }

    public AppComponent getSettings() {
        return settings;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static class Builder {

        private final SdkConfig config;

        public Builder(Context context) {
            config = new SdkConfig(context);
        }

        public Builder setProdKey(String prodKey) {
            config.prodKey = prodKey;
            return this;
        }

        public Builder setTestKey(String testKey) {
            config.testKey = testKey;
            return this;
        }

        public Builder setStage(ApiServer stage) {
            config.stage = stage;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setAppName(String name) {
            FontManager.mediumPath = name;
            return this;
        }

        public Builder setAppVersion(String version) {
            FontManager.regularPath = version;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            config.analyticsEnabled = enabled;
            return this;
        }

        public Builder setSettings(AppComponent settings) {
            config.settings = settings;
            return this;
        }

        public SdkConfig build() {
            // Sets the server before the holders are initialized. A stage that was never set is
            // passed on as null.
            ApiConfig.setCurrentServer(config.stage);
            AppComponentHolder.initialize(config.context);
            // Receives the config object the builder has been filling, with every setter's value
            // already in place.
            MainComponentHolder.initialize(config.context, config);
            // The screens read the configs here; the package name is the payment return scheme.
            final AppConfig appConfig = new AppConfig.Builder().setPackageName(config.context.getPackageName()).build();
            ComponentHolder.initialize(new DataComponent() {
                @Override
                public Dependencies getDependencies() {
                    // The anonymous component answers for its own dependencies by returning
                    // itself.
                    return this;
                }

                @Override
                public BuyTicketConfig getConfig() {
                    // Builds a fresh default BuyTicketConfig on each call, unlike appConfig(),
                    // which returns the one instance created above.
                    return new BuyTicketConfig.Builder().build();
                }

                @Override
                public AppConfig appConfig() {
                    return appConfig;
                }
            });
            // Each call of build() repeats all of these initializations. The returned config is
            // the same object the Builder has been filling.
            FontManager.loadFonts(config.context);
            ImageLoaderConfig.initImageLoader(config.context);
            JodaTimeAndroid.init(config.context);
            return config;
        }

    }

}
