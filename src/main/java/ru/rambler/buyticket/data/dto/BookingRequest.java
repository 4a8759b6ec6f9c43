/*
 * Assembles the booking call body for one session: seated places, unseated category counts,
 * concession sets, a fans group id and a return URL. Callers fill it through the nested builder
 * and hand the built object to Gson.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import ru.rambler.buyticket.data.order.ComboSet;

/**
 * Параметры бронирования билетов.
 */

public class BookingRequest {

    // идентификатор сеанса
    @Expose
    @SerializedName("session_id")
    private long sessionId;

    // массив данных о забронированных местах с указанием мест
    @Expose
    @SerializedName("places")
    private List<PlaceRequest> places = new ArrayList<>();

    // массив данных о забронированных категориях мест без указания мест
    @Expose
    @SerializedName("places_without_seats")
    private List<PlaceWithoutSeatRequest> placesWithoutSeats = new ArrayList<>();

    // набор концессий
    @Expose
    @SerializedName("concessions")
    private List<ComboSet> concessions;

    // идентификатор группы поддержки
    @Expose
    @SerializedName("fans_group_id")
    private String fansGroupId;

    // адрес возврата
    @Expose
    @SerializedName("return_url")
    private String returnUrl;

    /**
     * Holds a single request object, and build returns that same object every time, so use one
     * builder per request.
     */
    public static class BookingRequestBuilder {
        private BookingRequest request;

        public BookingRequestBuilder() {
            request = new BookingRequest();
        }

        /**
         * Stored as a long; if never set it is serialized as 0 rather than left out.
         */
        public BookingRequestBuilder withSessionId(long sessionId) {
            request.sessionId = sessionId;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy, so later edits to that list show up in the
         * request. Passing null replaces the default empty list, and Gson omits null fields unless
         * serializeNulls is enabled.
         */
        public BookingRequestBuilder withPlaces(List<PlaceRequest> places) {
            request.places = places;
            return this;
        }

        public BookingRequestBuilder withPlacesWithoutSeats(List<PlaceWithoutSeatRequest> placesWithoutSeats) {
            request.placesWithoutSeats = placesWithoutSeats;
            return this;
        }

        /**
         * Without this call concessions stays null and is left out of the JSON by default, whereas
         * the two place lists start empty and go out as [].
         */
        public BookingRequestBuilder withConcessions(List<ComboSet> concessions) {
            request.concessions = concessions;
            return this;
        }

        public BookingRequestBuilder withFansGroupId(String fansGroupId) {
            request.fansGroupId = fansGroupId;
            return this;
        }

        public BookingRequestBuilder withReturnUrl(String returnUrl) {
            request.returnUrl = returnUrl;
            return this;
        }

        public BookingRequest build() {
            return request;
        }
    }
}
