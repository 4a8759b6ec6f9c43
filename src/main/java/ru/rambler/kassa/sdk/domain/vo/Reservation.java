/*
 * Holds a ticket list and a paid flag, set through ReservationBuilder, whose build returns the
 * same instance it filled; the list reference is stored exactly as passed.
 */
package ru.rambler.kassa.sdk.domain.vo;

import java.util.List;

public class Reservation {
    public boolean isPaid() {
        return paid;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    private List<Ticket> tickets;
    private boolean paid;

    public static class ReservationBuilder {

        private Reservation result = new Reservation();

        public ReservationBuilder withTickets(List<Ticket> tickets) {
            result.tickets = tickets;
            return this;
        }

        public ReservationBuilder withPaid(boolean paid) {
            result.paid = paid;
            return this;
        }

        public Reservation build() {
            return result;
        }

    }
}
