/*
 * Describes a booked seat category without specific seats: level, place type, ticket type, a
 * ticket count and holder names. BookingRequest sends a list of these under places_without_seats.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Данные о забронированных категориях мест без указания мест
 */

public class PlaceWithoutSeatRequest {

    // идентификатор уровня
    @Expose
    @SerializedName("level_id")
    private String levelId;

    // идентификатор типа места
    @Expose
    @SerializedName("place_type_id")
    private String placeTypeId;

    // идентификатор типа билета
    @Expose
    @SerializedName("ticket_type_id")
    private String ticketTypeId;

    // количество билетов
    @Expose
    @SerializedName("tickets_count")
    private int ticketsCount;

    // список ФИО владельцев билетов
    @Expose
    @SerializedName("persons")
    private List<PersonName> persons = new ArrayList<>();

    /**
     * The builder sets only the three ids and the count, so persons keeps its initial empty list
     * and is serialized as []. build returns the one instance made in the constructor.
     */
    public static class PlaceWithoutSeatRequestBuilder {
        private PlaceWithoutSeatRequest request;

        public PlaceWithoutSeatRequestBuilder() {
            request = new PlaceWithoutSeatRequest();
        }

        public PlaceWithoutSeatRequestBuilder withLevelId(String levelId) {
            request.levelId = levelId;
            return this;
        }

        /**
         * Stored as an int and sent as 0 when never set; no check here ties it to the number of
         * persons.
         */
        public PlaceWithoutSeatRequestBuilder withTicketsCount(int ticketsCount) {
            request.ticketsCount = ticketsCount;
            return this;
        }

        public PlaceWithoutSeatRequestBuilder withPlaceTypeId(String placeTypeId) {
            request.placeTypeId = placeTypeId;
            return this;
        }

        public PlaceWithoutSeatRequestBuilder withTicketTypeId(String ticketTypeId) {
            request.ticketTypeId = ticketTypeId;
            return this;
        }

        public PlaceWithoutSeatRequest build() {
            return request;
        }
    }
}
