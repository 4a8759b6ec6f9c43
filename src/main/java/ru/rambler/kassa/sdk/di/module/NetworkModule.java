/*
 * Wires the SDK's network stack from the app configuration. AppConfig feeds StageSettings, which
 * together with the Context, DeviceIdStore and PaymentSession shapes the OkHttpClient; the stage's
 * domain and that client then make the Retrofit instance, and Retrofit yields the ApiService. The
 * remote ticket repository combines ApiService with a SessionRetryProvider around the
 * SessionManager, a DtoMapper, a NetworkStateManager and a TicketHtmlCache built from an
 * OkHttpClient, while the local ticket repository sits on the DatabaseHelper. Most methods
 * construct their object with new; provideAuthSession instead returns its argument unchanged.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.rambler.buyticket.api.HttpClientFactory;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.payment.PaymentSession;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;
import ru.rambler.buyticket.data.SharedPreferencesStorage;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.identity.DeviceIdStore;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.auth.SessionRetryProvider;
import ru.rambler.kassa.sdk.ui3.SessionManager;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.storage.ApiTicketRepository;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.storage.TicketRepository;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

public class NetworkModule {

    RamblerIdClient provideIdClient(AppConfig appConfig) {
        return new RamblerIdClient("", "");
    }

    /**
     * The client is built by HttpClientFactory.createClient, which receives the session before the
     * device id store, the reverse of this method's parameter order.
     */
    OkHttpClient provideOkHttpClient(final Context context, final StageSettings stageSettings, DeviceIdStore deviceIdStore,
                                     final PaymentSession PaymentSession, AppConfig appConfig) {

        // the session cookie name is only passed in debug mode
        return HttpClientFactory.createClient(context, stageSettings, PaymentSession, deviceIdStore, appConfig.isDebug() ? "K-Session-Id" : "");
    }

    Retrofit provideRetrofit(StageSettings stageSettings, OkHttpClient okHttpClient) {
        // baseUrl throws IllegalArgumentException if the stage's domain is not a valid http or
        // https URL or has a path not ending in '/'. Gson converts bodies and the RxJava adapter
        // lets ApiService methods return Rx types.
        return new Retrofit.Builder()
                .baseUrl(stageSettings.getStage().getDomain())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    StageSettings provideApiConfig(AppConfig appConfig) {
        // StageSettings takes the Context, analytics, app id, secret key and user id straight from
        // AppConfig, in that order.
        return new StageSettings(appConfig.getContext(), appConfig.getAnalytics(), appConfig.getAppId(), appConfig.getSecretKey(), appConfig.getUserId());
    }

    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    DtoMapper provideSdkDomainModel() {
        return new DtoMapper();
    }

    NetworkStateManager provideNetworkStateMonitor(Context context) {
        return new NetworkStateManager(context);
    }

    PreferencesStore provideLocalStorage(Context context) {
        return new PreferencesStore(context);
    }

    SharedPreferencesStorage provideDataStorage(Context context) {
        return new SharedPreferencesStorage(context);
    }

    PaymentSession provideAuthSession(SessionManager sessionManager) {
        // No copy or wrapper is made: callers asking for a PaymentSession get the very
        // SessionManager object, which must therefore implement PaymentSession.
        return sessionManager;
    }

    RetryHandlerProvider provideAuthProvider(SessionManager sessionManager) {
        return new SessionRetryProvider(sessionManager);
    }


    TicketHtmlCache provideAuthInterceptor(Context context, OkHttpClient okHttpClient) {
        return new TicketHtmlCache(context, okHttpClient);
    }

    RemoteTicketRepository provideApiRepository(ApiService apiService,
            RetryHandlerProvider authProvider,
            DtoMapper dtoModelMapper,
            NetworkStateManager networkStateManager,
            TicketHtmlCache htmlCache) {
        // Binds RemoteTicketRepository to ApiTicketRepository, which receives all five
        // collaborators in the order of this method's parameters.
        return new ApiTicketRepository(apiService, authProvider, dtoModelMapper, networkStateManager, htmlCache);
    }

    TicketRepository2 provideLocalRepository(DatabaseHelper databaseHelper, DtoMapper dtoMapper) {
        // The local repository uses the same DtoMapper type as the remote one, but reads through
        // the DatabaseHelper instead of the network.
        return new TicketRepository(databaseHelper, dtoMapper);
    }
}
