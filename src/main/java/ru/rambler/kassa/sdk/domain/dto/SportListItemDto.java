/*
 * Describes one sport listing: the place and event it concerns, its sessions, and the fan
 * identification settings sent with it. Those settings are a type code, an info text and two URLs.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SportListItemDto {

    @Expose
    @SerializedName("place")
    private PlaceDto place;

    @Expose
    @SerializedName("event")
    private EventDto event;

    /**
     * The numeric code is kept as a raw int, with no mapping to named values here; it is 0 when
     * the key is absent.
     */
    @Expose
    @SerializedName("fan_identification_type")
    private int fanIdentificationType;

    @Expose
    @SerializedName("identification_info_text")
    private String identificationInfoText;

    @Expose
    @SerializedName("fan_registration_url")
    private String fanRegistrationUrl;

    @Expose
    @SerializedName("personal_data_agreement_url")
    private String personalDataAgreementUrl;

    /**
     * A flat SessionDto list, as in ScheduleListItemDto, initialized empty so a missing key yields
     * no sessions.
     */
    @Expose
    @SerializedName("sessions")
    private List<SessionDto> sessions = new ArrayList<>();

    public PlaceDto getPlace() {
        return place;
    }

    public EventDto getEvent() {
        return event;
    }

    public List<SessionDto> getSessions() {
        return sessions;
    }

    public int getFanIdentificationType() {
        return fanIdentificationType;
    }

    public String getIdentificationInfoText() {
        return identificationInfoText;
    }

    public String getFanRegistrationUrl() {
        return fanRegistrationUrl;
    }

    public String getPersonalDataAgreementUrl() {
        return personalDataAgreementUrl;
    }
}
