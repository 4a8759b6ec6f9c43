/*
 * Single-constant enum where Gson's serialized name and toString both give FriendPurchaseComplete,
 * so JSON output and string concatenation show the same text.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
    @SerializedName("FriendPurchaseComplete")
    FRIEND_PURCHASE_COMPLETE("FriendPurchaseComplete");

    private final String actionType;

    private ActionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return actionType;
    }
}
