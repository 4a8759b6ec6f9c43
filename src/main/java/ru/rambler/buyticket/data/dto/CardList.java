/*
 * Reads a stored card list response; by extending ErrorResponse, the same object also carries that
 * base class's fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class CardList extends ErrorResponse {

    /**
     * Starts as an empty list, so an absent "list" key yields an empty list, but an explicit JSON
     * null replaces it with null.
     */
    @Expose
    @SerializedName("list")
    private List<StoredCard2> list = new ArrayList<StoredCard2>();

    public List<StoredCard2> getList() {
        return list;
    }
}
