/*
 * A stored payment card entry from JSON and the element type of CardList. It carries a masked card
 * string, the stored card id and type, the payment type and the account name.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class StoredCard2 {

    /**
     * Kept exactly as received; nothing here formats or masks it further.
     */
    @SerializedName("card_mask")
    private String cardMask;
    @SerializedName("stored_card_id")
    private String storedCardId;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("payment_account_name")
    private String paymentAccountName;

    public String getCardMask() {
        return cardMask;
    }

    public String getStoredCardId() {
        return storedCardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentAccountName() {
        return paymentAccountName;
    }
}
