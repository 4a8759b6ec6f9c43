/*
 * Provider methods for the dependency graph. Most of them forward one getter of the kassa
 * ApplicationComponent, which makes that component the source of the HTTP client, stage settings,
 * preferences, cache and service objects. Retrofit is assembled from three provided pieces, Gson
 * is built here with the search adapter factory, and session checks are adapted onto the kinoteatr
 * auth API. provideKassaComponent takes an AppConfig argument, so resolving the component through
 * these providers builds AppConfig from SdkConfig first and then reads the component from
 * SdkComponentHolder.
 */
package ru.rambler.popcorn.sdk.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.SdkOptions;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.api.services.impl.CityRepository;
import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.data.mapper.search.SearchAdapterFactory;

public class KassaModule {

    /**
     * These forwarders return whatever the kassa component returns, and the getter names there
     * differ from the types. For example, a CityRepository comes from getServiceHelper and a
     * RetryHandlerProvider from getApiClient.
     */
    OrderNavigator provideOrderNavigator(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getOrderManager();
    }

    AccountService provideAdService(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getAdService();
    }

    CityRepository provideApiService(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getServiceHelper();
    }

    NetworkStateManager provideNetworkState(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getNetworkState();
    }

    /**
     * The base URL is the domain of the current stage, and Retrofit's baseUrl throws if that
     * domain is null or not a valid URL. Calls get RxJava 1 adapters, and bodies are converted
     * with the given Gson over the given OkHttpClient.
     */
    Retrofit provideRetrofit(Gson gson, StageSettings bookingRepository, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(bookingRepository.getStage().getDomain())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient).build();
    }

    OkHttpClient provideHttpClient(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getHttpClient();
    }

    StageSettings provideDomainConfig(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getBookingRepository();
    }

    SessionManager provideSettings(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getPreferences();
    }

    PreferencesStore provideCache(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getTicketCache();
    }

    RetryHandlerProvider provideBuyTicketApi(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getApiClient();
    }

    RamblerIdClient provideIdClient(ApplicationComponent kassaApplicationComponent) {
        return kassaApplicationComponent.getAuthClient();
    }

    /**
     * Builds a new Gson on each call, with SearchAdapterFactory registered so its adapters handle
     * the types it supports.
     */
    Gson provideGson() {
        return new GsonBuilder().registerTypeAdapterFactory(new SearchAdapterFactory()).create();
    }

    /**
     * Adapts the kinoteatr auth API to the KassaApiClient type that provideKassaSdk passes to
     * AppConfig.setSettings.
     */
    KassaApiClient provideAuthRepository(KinoteatrAuthApiService kinoteatrAuthApiService) {
        return new KinoteatrSessionChecker(kinoteatrAuthApiService);
    }

    ApplicationComponent provideKassaComponent(AppConfig sdkConfig) {
        return SdkComponentHolder.getComponent();
    }

    /**
     * Maps SdkConfig onto the kassa AppConfig. All five event kinds are enabled, and the user
     * token, shop id and shop key are forwarded. The ApiServer that SdkInitializer uses as the
     * stage goes in as analytics, ErrorLogger is registered, and the enabled flag follows
     * SdkConfig.isInitialized.
     */
    AppConfig provideKassaSdk(SdkConfig config, KassaApiClient authRepository) {
        return new AppConfig.Builder(
                config.getApplication(), config.getCity())
                .setLoader(new SdkOptions.Builder()
                        .enableConcerts().enableTheatres().enableMovies().enableSport().enableShows().build())
                .setUserId(config.getUserToken())
                .setAnalytics(config.getPaymentListener())
                .registerHandler(ErrorLogger.getInstance())
                .setDebug(config.isDebug())
                .setAppId(config.getShopId())
                .setSecretKey(config.getShopKey())
                .setEnabled(config.isInitialized())
                .setSettings(authRepository)
                .build();
    }

}
