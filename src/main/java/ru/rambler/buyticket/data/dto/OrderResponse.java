/*
 * Wraps OrderInfo under the JSON key order. Both the wrapper and the inner object extend
 * ErrorResponse, so each level has its own error fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.rambler.kassa.api.model.ErrorResponse;

public class OrderResponse extends ErrorResponse {

    @Expose
    @SerializedName("order")
    private OrderInfo order;

    public OrderInfo getOrder() {
        return order;
    }
}
