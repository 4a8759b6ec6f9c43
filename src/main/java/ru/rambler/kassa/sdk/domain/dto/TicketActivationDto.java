package ru.rambler.kassa.sdk.domain.dto;

import ru.rambler.kassa.api.model.ErrorResponse;

/**
 * The answer to a ticket activation, read as an address: country carries the status ("Success"),
 * city the control codes, street the message.
 */
public class TicketActivationDto extends ErrorResponse {
    private String country;
    private String city;
    private String street;
    private String building;

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding() {
        return building;
    }
}
