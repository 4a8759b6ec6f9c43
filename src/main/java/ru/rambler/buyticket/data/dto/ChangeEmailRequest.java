/*
 * An immutable request body set through its constructor and written out by Gson under camelCase
 * keys; it has no getters, so only serialization reads its fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public final class ChangeEmailRequest {

    @SerializedName("orderNum")
    private final String orderNum;
    @SerializedName("currentEmail")
    private final String currentEmail;
    @SerializedName("newEmail")
    private final String newEmail;

    public ChangeEmailRequest(String orderNum, String currentEmail, String newEmail) {
        this.orderNum = orderNum;
        this.currentEmail = currentEmail;
        this.newEmail = newEmail;
    }

}
