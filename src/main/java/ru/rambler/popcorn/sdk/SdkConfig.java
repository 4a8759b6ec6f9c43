/*
 * Settings object for the SDK, filled only through its nested Builder, which writes straight into
 * one private SdkConfig and returns it from build. SdkInitializer and KassaModule read the getters
 * and forward the values into the ticket-purchase config and the kassa AppConfig. Anything the
 * builder never sets keeps its default: the shop id and key start as a placeholder string, the
 * flags start false, and city, token, secret, server and navigator start null.
 */
package ru.rambler.popcorn.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;

public class SdkConfig {
    /**
     * Kept if setShopId is not called; SdkInitializer passes it on as the production key and
     * KassaModule passes it as the app id.
     */
    private String shopId = "xxx-xxx-xxx";
    /**
     * Kept if setShopKey is not called; forwarded as the test key to the ticket-purchase builder
     * and as the secret key to AppConfig.
     */
    private String shopKey = "xxx-xxx-xxx";

    /**
     * Set by Builder.setServer. The same value becomes the stage of the ticket-purchase config and
     * the analytics argument of AppConfig.
     */
    private ApiServer paymentListener;
    private String userToken;
    private Application application;
    private boolean debugMode;
    private boolean loggingEnabled;
    private boolean testMode;

    /**
     * KassaModule passes this as the enabled flag of AppConfig.
     */
    private boolean initialized = false;

    private City city;

    private List<ScreenWithArgs> onboardingItems;
    private List<ScreenWithArgs> extraItems;

    private String clientSecret;
    private FragmentFactory navigator;

    /**
     * Private, so instances come only from Builder. Both lists are created empty here, so their
     * getters never return null and addExtraItem can append without a check.
     */
    private SdkConfig(Application application) {
        this.application = application;

        onboardingItems = new ArrayList<>();
        extraItems = new ArrayList<>();
    }

    public boolean isDebug() {
        return debugMode;
    }

    public Application getApplication() {
        return application;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopKey() {
        return shopKey;
    }

    public String getUserToken() {
        return userToken;
    }

    public ApiServer getPaymentListener() {
        return paymentListener;
    }

    public City getCity() {
        return city;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * Returns the list itself, so items a caller adds are kept in this config.
     */
    public List<ScreenWithArgs> getOnboardingItems() {
        return onboardingItems;
    }

    public List<ScreenWithArgs> getExtraItems() {
        return extraItems;
    }

    public FragmentFactory getNavigator() {
        return navigator;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static class Builder {
        /**
         * Every setter writes into this single instance. A setter called after build therefore
         * also changes the config already returned, and calling build twice returns the same
         * object.
         */
        private final SdkConfig config;

        public Builder(Application application) {
            this.config = new SdkConfig(application);
        }

        public Builder setServer(ApiServer paymentListener) {
            config.paymentListener = paymentListener;
            return this;
        }

        /**
         * Текущий город пользователя
         * @param city выбранный город
         */
        public Builder setCity(City city) {
            config.city = city;
            return this;
        }

        /**
         * @param shopId идентификатор магазина
         */
        public Builder setShopId(String shopId) {
            config.shopId = shopId;
            return this;
        }

        /**
         * @param shopKey ключ магазина
         */
        public Builder setShopKey(String shopKey) {
            config.shopKey = shopKey;
            return this;
        }

        /**
         * @param userToken токен пользователя
         */
        public Builder setUserToken(String userToken) {
            config.userToken = userToken;
            return this;
        }

        /**
         * @param clientSecret секрет клиента
         */
        public Builder setClientSecret(String clientSecret) {
            config.clientSecret = clientSecret;
            return this;
        }

        /**
         * Режим отладки
         * @param debug включён ли режим отладки
         */
        public Builder setDebug(boolean debug) {
            config.debugMode = debug;
            return this;
        }

        /**
         * @param testMode включён ли тестовый режим
         */
        public Builder setTestMode(boolean testMode) {
            config.testMode = testMode;
            return this;
        }

        /**
         * Задаёт способ переходов между фрагментами
         * @param navigator фабрика фрагментов
         */
        public Builder setNavigator(FragmentFactory navigator) {
            this.config.navigator = navigator;
            return this;
        }

        /**
         * Добавляет дополнительный экран
         * @param extraItem экран с аргументами
         */
        public Builder addExtraItem(ScreenWithArgs extraItem) {
            // This is a plain ArrayList append, so items keep insertion order and duplicates are
            // kept.
            this.config.extraItems.add(extraItem);
            return this;
        }

        /**
         * No validation is done: unset fields keep their defaults, including the placeholder shop
         * id and key.
         */
        public SdkConfig build() {
            return config;
        }
    }

}
