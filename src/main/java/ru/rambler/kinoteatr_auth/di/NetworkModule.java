/*
 * Builds the networking objects. createHttpClient makes an OkHttpClient with fixed timeouts and
 * request logging, and createApiService wraps a given client in Retrofit, using Gson for bodies
 * and RxJava 2 Singles for results. The factories call these methods once per get, so each call
 * yields new objects.
 */
package ru.rambler.kinoteatr_auth.di;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;

public final class NetworkModule {

    public final static Companion Companion = new Companion();

    public final KinoteatrAuthApiService createApiService(OkHttpClient client) {
        // The base URL ends in a slash, which Retrofit requires and which lets the relative
        // crm_external/ path be appended to it.
        KinoteatrAuthApiService apiService = new Retrofit.Builder().baseUrl("https://auth-api.example/cgi-bin/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(KinoteatrAuthApiService.class);
        return apiService;
    }

    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30000 ms allows 30 seconds to connect and 30 seconds between reads; writes keep OkHttp's
        // default.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        // Request and response bodies carry passwords and session ids, so only request lines are logged
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);

        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    /**
     * Holds no state, and its private constructor leaves the static Companion field as the only
     * instance.
     */
    public final static class Companion {

        private Companion() {
        }
    }
}
