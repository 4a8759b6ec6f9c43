/*
 * Parses a session lookup reply into three parts: the session itself, its creation details as
 * Event2 and the venue as PlaceInfo, plus the inherited error fields. Any part missing from the
 * JSON is null.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.rambler.kassa.api.model.ErrorResponse;

public class SessionResponse extends ErrorResponse {

    @Expose
    @SerializedName("session")
    private SessionInfo session;
    @Expose
    @SerializedName("creation_details")
    private Event2 creationDetails;
    @Expose
    @SerializedName("place_details")
    private PlaceInfo placeDetails;

    public SessionInfo getSession() {
        return session;
    }

    public Event2 getCreationDetails() {
        return creationDetails;
    }

    public PlaceInfo getPlaceDetails() {
        return placeDetails;
    }
}
