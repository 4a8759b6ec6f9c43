/*
 * Pairs an availability flag with a stored card id; the flag defaults to false and the id to null
 * when their keys are absent.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class StoredCardAvailability {

    @SerializedName("is_available")
    private boolean isAvailable;
    @SerializedName("stored_card_id")
    private String storedCardId;

    public boolean isAvailable() {
        return isAvailable;
    }

    public String getStoredCardId() {
        return storedCardId;
    }
}
