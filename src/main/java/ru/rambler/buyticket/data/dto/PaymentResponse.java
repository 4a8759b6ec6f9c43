/*
 * Parses the reply to a payment request: the order key, whether payment must continue in a web
 * view, and the URL for it, plus the inherited error fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.rambler.kassa.api.model.ErrorResponse;

public class PaymentResponse extends ErrorResponse {

    @Expose
    @SerializedName("order_key")
    private String orderKey;

    @Expose
    @SerializedName("is_payment_web_view_required")
    private boolean payWebViewRequired;

    @Expose
    @SerializedName("pay_url")
    private String payUrl;

    public String getOrderKey() {
        return orderKey;
    }

    public boolean isPaymentWebViewRequired() {
        return payWebViewRequired;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
