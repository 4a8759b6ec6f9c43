/*
 * Static holders for the factory, options and config, plus navigation helpers that forward to the
 * factory and a set of feature flags. Every AppNavigation method reads factory, so factory must be
 * set before any of them runs.
 */
package ru.rambler.kassa.sdk;

import android.content.Intent;
import android.support.v4.app.Fragment;

import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/** What the host app set up for the SDK (AppConfig.Builder fills it) and the SDK's feature switches. */
public final class SdkGlobals {
    /**
     * Null until set; each AppNavigation call dereferences it.
     */
    public static ScreenFactory factory;
    public static SdkOptions options;
    public static ScreenConfig config;
    /**
     * mainIntent is the only instance method of AppNavigation, so it is reached through this
     * field, while the rest are called statically.
     */
    public static final AppNavigation navigation = new AppNavigation();

    private SdkGlobals() {
    }

    /** Cities and screens the host app provides through its ScreenFactory. */
    public static class AppNavigation {
        public Intent mainIntent() {
            return factory.mainIntent();
        }

        public static City getCurrentCity() {
            return factory.getCurrentCity();
        }

        /**
         * Gives the same result as getCurrentCity, because both ask the factory's getCurrentCity.
         */
        public static City getDefaultCity() {
            return factory.getCurrentCity();
        }

        /**
         * Goes through getCity, which the base ScreenFactory answers with getCurrentCity unless a
         * subclass overrides it.
         */
        public static City getSavedCity() {
            return factory.getCity();
        }

        public static City getCurrentLocationCity() {
            return factory.detectCity();
        }

        public static Intent createAuthIntent() {
            return factory.createAuthIntent();
        }

        public static Fragment createAuthFragment() {
            return SessionManager.getAuthFragmentFactory();
        }
    }

    public static class FeatureFlags {
        /**
         * isProduction and isTestMode are always opposite, since both follow ApiConfig.isDebug.
         */
        public static boolean isProduction() {
            return !ApiConfig.isDebug();
        }

        public static boolean isTestMode() {
            return ApiConfig.isDebug();
        }

        public static boolean isGeoEnabled() {
            return true;
        }

        /**
         * Mirrors isGeoEnabled, which returns true.
         */
        public static boolean isEnabled() {
            return isGeoEnabled();
        }

        public static boolean isMapEnabled() {
            return true;
        }

        public static boolean isMapStyleEnabled() {
            return true;
        }

        public static boolean isPinIconEnabled() {
            return true;
        }

        public static boolean isPlaceAddressEnabled() {
            return true;
        }

        public static boolean isPagerLoopEnabled() {
            return true;
        }

        public static boolean isListHeaderEnabled() {
            return true;
        }

        public static boolean isMyTicketsEnabled() {
            return true;
        }
    }
}
