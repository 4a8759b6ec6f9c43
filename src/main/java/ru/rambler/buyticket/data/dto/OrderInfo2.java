/*
 * An order details response with a premium card flag, an optional promo item and a stored-card
 * flag; by extending ErrorResponse, it also carries that base class's fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class OrderInfo2 extends ErrorResponse {

    /**
     * Both boolean flags default to false when their keys are absent.
     */
    @Expose
    @SerializedName("is_premium_card")
    private boolean isPremiumCard;
    /**
     * Stays null when order_promo is absent from the JSON.
     */
    @Expose
    @SerializedName("order_promo")
    private NamedItem orderPromo;
    @Expose
    @SerializedName("is_stored_card_added")
    private boolean isStoredCardAdded;

    public boolean isPremiumCard() {
        return isPremiumCard;
    }

    public NamedItem getOrderPromo() {
        return orderPromo;
    }

    public boolean isStoredCardAdded() {
        return isStoredCardAdded;
    }
}
