/*
 * Carries a card code and its PIN as a request body, filled through the nested builder.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Номер и PIN-код карты
 */

public class CardRequest {

    @Expose
    @SerializedName("card_code")
    private String cardCode;

    @Expose
    @SerializedName("card_pin")
    private String cardPin;

    /**
     * A value left unset stays null, and Gson drops null fields by default, so the key is absent
     * rather than empty. build returns the one instance made in the constructor.
     */
    public static class CardRequestBuilder {
        private CardRequest request;

        public CardRequestBuilder() {
            request = new CardRequest();
        }

        public CardRequestBuilder withCardCode(String cardCode) {
            request.cardCode = cardCode;
            return this;
        }

        public CardRequestBuilder withCardPin(String cardPin) {
            request.cardPin = cardPin;
            return this;
        }

        public CardRequest build() {
            return request;
        }
    }
}
