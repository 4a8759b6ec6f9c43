/*
 * Describes one booked seat by level, place and ticket type ids, with an optional holder name;
 * BookingRequest sends a list of these under places.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Данные о забронированных местах с указанием мест
 */

public class PlaceRequest {

    // идентификатор уровня
    @Expose
    @SerializedName("level_id")
    private String levelId;

    // идентификатор места
    @Expose
    @SerializedName("place_id")
    private String placeId;

    // идентификатор типа билета
    @Expose
    @SerializedName("ticket_type_id")
    private String ticketTypeId;

    // ФИО владельца билета
    @Expose
    @SerializedName("person")
    private PersonName person;

    /**
     * All ids are strings here, while BookingRequest identifies the session by a long. An unset
     * person stays null and is left out of the JSON under Gson's default, and build returns the
     * builder's single instance.
     */
    public static class PlaceRequestBuilder {
        private PlaceRequest request;

        public PlaceRequestBuilder() {
            request = new PlaceRequest();
        }

        public PlaceRequestBuilder withLevelId(String levelId) {
            request.levelId = levelId;
            return this;
        }

        public PlaceRequestBuilder withPlaceId(String placeId) {
            request.placeId = placeId;
            return this;
        }

        public PlaceRequestBuilder withTicketTypeId(String ticketTypeId) {
            request.ticketTypeId = ticketTypeId;
            return this;
        }

        public PlaceRequestBuilder withPerson(PersonName person) {
            request.person = person;
            return this;
        }

        public PlaceRequest build() {
            return request;
        }
    }
}
