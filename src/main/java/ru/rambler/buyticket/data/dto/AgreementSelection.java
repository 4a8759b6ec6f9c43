/*
 * Pairs a user agreement id with whether it was checked; PaymentRequest sends a list of these
 * under selected_agreements.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class AgreementSelection {

    @SerializedName("user_agreement_id")
    private int userAgreementId;

    @SerializedName("is_checked")
    private boolean checked;

    public AgreementSelection(int userAgreementId, boolean checked) {
        this.userAgreementId = userAgreementId;
        this.checked = checked;
    }
}
