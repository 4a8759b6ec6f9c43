/*
 * Wraps the "agreements" JSON array so Gson can read it as a list of Agreement entries.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgreementList {

    @SerializedName("agreements")
    private List<Agreement> agreements;

    public List<Agreement> getAgreements() {
        return agreements;
    }
}
