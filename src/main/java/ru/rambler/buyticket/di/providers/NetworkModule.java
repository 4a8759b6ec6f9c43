/*
 * Builds a Retrofit instance from the stage domain and an OkHttpClient, using Gson for bodies and
 * RxJava call adapters. It then creates the API interfaces from that Retrofit and builds a few
 * context-bound helpers.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.api.service.StoredCardManager;
import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.buyticket.data.mapper.DataMapper;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public class NetworkModule {

    BuyTicketApiService createBuyTicketApiService(Retrofit retrofit) {
        return retrofit.create(BuyTicketApiService.class);
    }

    StoredCardManager createStoredCardManager(Retrofit retrofit) {
        return retrofit.create(StoredCardManager.class);
    }

    /**
     * The base URL comes from config.getStage().getDomain(). Retrofit throws if that URL has a
     * path that does not end in '/'. Without the RxJava adapter factory, interface methods
     * returning Observables would fail when the service is created.
     */
    Retrofit createRetrofit(StageSettings config, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(config.getStage().getDomain())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    DataMapper createDataSource() {
        return new DataMapper();
    }

    /**
     * The Context is handed to the builder as is.
     */
    CheckoutImageUrlBuilder createCheckoutScreen(Context context) {
        return new CheckoutImageUrlBuilder(context);
    }

    /**
     * Only the Resources of the context reach PriceFormatter, not the Context itself.
     */
    PriceFormatter createResourceHelper(Context context) {
        return new PriceFormatter(context.getResources());
    }
}
