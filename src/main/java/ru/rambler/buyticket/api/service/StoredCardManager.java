/*
 * Retrofit calls that list stored payment cards and delete a batch of them by id.
 */
package ru.rambler.buyticket.api.service;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;

import ru.rambler.buyticket.data.dto.CardList;

/**
 * Класс для работы с платежными картами
 *
 */
public interface StoredCardManager {


    @GET("v11/paymentcards")
    Observable<CardList> getStoredCards();

    /**
     * The generic HTTP annotation is used because Retrofit's DELETE annotation cannot carry a
     * request body.
     */
    @HTTP(method = "DELETE", path = "v11/paymentcards", hasBody = true)
    Observable<CardList> removeUserStoredCard(@Body List<String> deleteIds);

}
