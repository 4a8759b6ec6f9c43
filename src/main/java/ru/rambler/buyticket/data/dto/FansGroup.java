/*
 * A response holding a group identifier and its FanProfile entries; by extending ErrorResponse,
 * the same object also carries that base class's fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class FansGroup extends ErrorResponse {

    @Expose
    @SerializedName("fans_group_id")
    private String fansGroupId;
    /**
     * Starts empty, so a missing "fans" key gives an empty list; an explicit JSON null still sets
     * it to null.
     */
    @Expose
    @SerializedName("fans")
    private List<FanProfile> fans = new ArrayList<FanProfile>();

    public String getFansGroupId() {
        return fansGroupId;
    }

    public List<FanProfile> getFans() {
        return fans;
    }
}
