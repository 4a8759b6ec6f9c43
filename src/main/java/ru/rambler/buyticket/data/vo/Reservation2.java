/*
 * Holds a Serializable reservation with confirmed and paid flags and an Attendee kept as payment,
 * set through the nested Builder; only the paid flag has a getter here.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Reservation2 implements Serializable {

    private boolean confirmed;
    private Attendee payment;
    /**
     * Defaults to false, so a reservation built without setPaid reads as unpaid through isPaid.
     */
    private boolean paid;

    public boolean isPaid() {
        return paid;
    }

    public static class Builder {

        private Reservation2 reservation;

        public Builder() {
            super();
            reservation = new Reservation2();
        }

        public Builder setConfirmed(boolean confirmed) {
            reservation.confirmed = confirmed;
            return this;
        }

        public Builder setPayment(Attendee payment) {
            reservation.payment = payment;
            return this;
        }

        public Builder setPaid(boolean paid) {
            reservation.paid = paid;
            return this;
        }

        public Reservation2 build() {
            return reservation;
        }
    };
}
