/*
 * Groups a Ticket3, an Event3 and a Venue kept under the name price, filled through the nested
 * Builder and read back through matching getters.
 */
package ru.rambler.buyticket.data.vo;

public class Booking {

    private Ticket3 ticket;
    private Event3 event;
    private Venue price;

    public Ticket3 getTicket() {
        return ticket;
    }

    public Event3 getEvent() {
        return event;
    }

    public Venue getPrice() {
        return price;
    }

    public static class Builder {

        private Booking booking;

        public Builder() {
            super();
            booking = new Booking();
        }

        public Builder setTicket(Ticket3 ticket) {
            booking.ticket = ticket;
            return this;
        }

        public Builder setEvent(Event3 event) {
            booking.event = event;
            return this;
        }

        public Builder setPrice(Venue price) {
            booking.price = price;
            return this;
        }

        /**
         * Any part not set stays null, and build hands out the same instance on every call, so
         * later setter calls still change it.
         */
        public Booking build() {
            return booking;
        }
    }
}
