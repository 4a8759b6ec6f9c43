/*
 * Wraps a promo code string under the key promocode.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Используется для передачи промо-кода
 */

public class PromocodeRequest {

    @Expose
    @SerializedName("promocode")
    private String promocode;

    /**
     * build returns the instance created by the constructor, so a builder reused after build
     * changes the request already returned. An unset code is null and is omitted by default.
     */
    public static class PromocodeRequestBuilder {
        private PromocodeRequest request;

        public PromocodeRequestBuilder() {
            request = new PromocodeRequest();
        }

        public PromocodeRequestBuilder withPromocode(String promocode) {
            request.promocode = promocode;
            return this;
        }

        public PromocodeRequest build() {
            return request;
        }
    }
}
