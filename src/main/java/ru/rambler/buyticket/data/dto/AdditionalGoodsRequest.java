/*
 * Builds the request body that sends a chosen additional-goods count, which Gson writes under the
 * key additional_goods_count.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Количество доп. товаров
 */

public class AdditionalGoodsRequest {

    @Expose
    @SerializedName("additional_goods_count")
    private int additionalGoodsCount;

    /**
     * Wraps one instance created in the constructor, and build returns that same instance, so
     * with-calls made after build change an object already handed out. An unset count goes out as
     * 0, because int fields are always serialized.
     */
    public static class AdditionalGoodsRequestBuilder {
        private AdditionalGoodsRequest request;

        public AdditionalGoodsRequestBuilder() {
            request = new AdditionalGoodsRequest();
        }

        public AdditionalGoodsRequestBuilder withAdditionalGoodsCount(int additionalGoodsCount) {
            request.additionalGoodsCount = additionalGoodsCount;
            return this;
        }

        public AdditionalGoodsRequest build() {
            return request;
        }
    }
}
