/*
 * Holds the SDK's startup settings, which are filled in through the nested Builder. The Builder's
 * constructor stores the context and publishes the screen factory to SdkGlobals. build() then sets
 * SdkGlobals.options and SdkGlobals.config, initialises the dependency component with this same
 * config object, runs the one-time setup of tutorial preferences, fonts, the image loader and Joda
 * time, and finally reads the network config back from the component. Setters only record values
 * on the config, so they belong before build(), except registerHandler, which takes effect as soon
 * as it is called.
 */
package ru.rambler.kassa.sdk.config;

import android.content.Context;

import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.error.ErrorListener;
import ru.rambler.kassa.error.ErrorReporter;
import ru.rambler.kassa.sdk.ScreenConfig;
import ru.rambler.kassa.sdk.ScreenFactory;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.SdkOptions;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.buyticket.utils.ImageLoaderConfig;

public class AppConfig {

    /**
     * Kept as the app id unless setAppId replaces it.
     */
    private String appId = "xxx-xxx-xxx";

    private String secretKey = "xxx-xxx-xxx";

    private String userId;

    private ApiConfig.ApiServer analytics;

    private Context context;

    private SdkConfig network;

    private KassaApiClient settings;

    /**
     * Defaults to false until setEnabled(true) is called.
     */
    private boolean enabled;

    private boolean debug = false;

    public static class Builder {

        private AppConfig config;

        private SdkOptions loader;

        public Builder(Context context, ScreenFactory factory) {
            this.config = new AppConfig();
            this.config.context = context;
            SdkGlobals.factory = factory;
        }

        /**
         * Wraps the city in an anonymous ScreenFactory. A null city falls back to the superclass's
         * current city, and getConfig returns null, so build() leaves SdkGlobals.config null on
         * this path.
         */
        public Builder(final Context context, final City city) {
            this(context, new ScreenFactory(context) {
                @Override
                public City getCurrentCity() {
                    return city == null ? super.getCurrentCity() : city;
                }

                @Override
                public ScreenConfig getConfig() {
                    return null;
                }

            });
        }

        public Builder setAnalytics(ApiConfig.ApiServer analytics) {
            config.analytics = analytics;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            config.secretKey = secretKey;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        /**
         * Unlike the other setters, this installs the listener on the static ErrorReporter right
         * away, not in build().
         */
        public Builder registerHandler(ErrorListener handler) {
            ErrorReporter.setListener(handler);
            return this;
        }

        public Builder setLoader(SdkOptions options) {
            this.loader = options;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setSettings(KassaApiClient settings) {
            this.config.settings = settings;
            return this;
        }

        public AppConfig build() {
            // An explicit loader wins; without one, the options come from the factory that the
            // constructor stored in SdkGlobals.
            SdkGlobals.options = loader != null ? loader : SdkGlobals.factory.getOptions();
            SdkGlobals.config = SdkGlobals.factory.getConfig();
            // Must come before getComponent on the last step, which reads the component this call
            // sets up.
            SdkComponentHolder.init(config.context, config, config.settings);

            TutorialOverlays.initPreferences(config.context);
            FontManager.loadFonts(config.context);
            ImageLoaderConfig.initImageLoader(config.context);
            net.danlew.android.joda.JodaTimeAndroid.init(config.context);
            config.network = SdkComponentHolder.getComponent().getSdkConfig();
            return config;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getUserId() {
        return userId;
    }

    public ApiConfig.ApiServer getAnalytics() {
        return analytics;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }

}
