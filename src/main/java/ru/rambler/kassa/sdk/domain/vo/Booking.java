/*
 * Serializable booking record that holds the place, code, paid flag, timestamp and name. It is
 * assembled field by field through the nested Builder and read back through getters.
 */
package ru.rambler.kassa.sdk.domain.vo;

import java.io.Serializable;

public class Booking implements Serializable {

    private Place place;
    private String code;
    private boolean paid;
    private long timestamp;
    private String name;

    public boolean isPaid() {
        return paid;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Place getPlace() {
        return place;
    }

    /**
     * Keeps a single Booking from construction onward and mutates it in place. Building twice from
     * one Builder returns the same object, so each booking needs a fresh Builder.
     */
    public static class Builder {
        private Booking booking = new Booking();

        public Builder withPlace(Place place) {
            booking.place = place;
            return this;
        }

        public Builder withCode(String code) {
            booking.code = code;
            return this;
        }

        public Builder withPaid(boolean paid) {
            booking.paid = paid;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            booking.timestamp = timestamp;
            return this;
        }

        public Builder withName(String name) {
            booking.name = name;
            return this;
        }

        public Booking build() {
            return booking;
        }
    }
}
