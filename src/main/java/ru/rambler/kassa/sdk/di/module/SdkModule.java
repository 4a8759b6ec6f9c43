/*
 * Holds the context, settings and API client given to SdkComponentHolder.init, and builds the two
 * objects that configure the ticket-purchase layer. buildTicketComponent assembles an AppComponent
 * from seven collaborators. provideTicketService wraps that component, the settings and global
 * flags into an SdkConfig. The factory classes in this package call these members, which is why
 * all but getContext are package-private.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.kassa.ApiConfig;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Класс SdkModule описывает зависимости sdk, который требуются для конфигуращии SDK
 * модулей.
 *
 * @see ru.rambler.kassa.sdk.di.SdkComponentHolder
 */
public class SdkModule {

    private final Context context;
    private final AppConfig settings;
    private final KassaApiClient config;

    /**
     * No argument is checked here; a null shows up only when the matching factory calls its
     * getter.
     */
    public SdkModule(Context context, AppConfig settings, KassaApiClient config) {
        this.context = context;
        this.settings = settings;
        this.config = config;
    }

    /**
     * @return экземпляр контекста, переданный в модуль
     */
    public Context getContext() {
        return context;
    }

    /**
     * Конфигурация SDK.
     *
     * @return класс, который содержит настройки SDK.
     */
    AppConfig getSettings() {
        return settings;
    }

    KassaApiClient getConfig() {
        return config;
    }

    AppComponent buildTicketComponent(
            OkHttpClient httpClient,
            SessionManager sessionStore,
            RetryHandlerProvider api,
            TicketRepository2 ticketRepository,
            RemoteTicketRepository remoteTickets,
            NetworkStateManager networkState,
            TicketHtmlCache ticketCache
    ) {
        // Each call builds a new AppComponent from exactly the instances passed in, so it shares
        // objects only if the providers do.
        AppComponent preferences = new AppComponent.Builder()
                .setHttpClient(httpClient)
                .setApi(api)
                .setSessionStore(sessionStore)
                .setTicketRepository(ticketRepository)
                .setRemoteTickets(remoteTickets)
                .setNetworkState(networkState)
                .setTicketCache(ticketCache)
                .build();
        return preferences;
    }

    /**
     * Reads the settings on every call and builds a new SdkConfig. The app id goes in as the prod
     * key and the secret key as the test key. Debug is on whenever the production flag is off, and
     * analytics follow settings.isDebug(). For example, isProduction() false and isDebug() true
     * enable both debug and analytics.
     */
    SdkConfig provideTicketService(AppComponent preferences) {
        AppConfig settings = getSettings();
        return new SdkConfig.Builder(context)
                .setStage(ApiConfig.getCurrentServer())
                .setProdKey(settings.getAppId())
                .setTestKey(settings.getSecretKey())
                .setAppVersion(FontManager.regularPath)
                .setAppName(FontManager.mediumPath)
                .setDebug(!SdkGlobals.FeatureFlags.isProduction())
                .setSettings(preferences)
                .setAnalyticsEnabled(settings.isDebug())
                .build();
    }

}
