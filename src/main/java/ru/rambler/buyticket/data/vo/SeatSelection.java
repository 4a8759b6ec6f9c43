/*
 * Pairs a Session with the chosen Seat list and an optional note, set through the nested Builder.
 */
package ru.rambler.buyticket.data.vo;

import android.text.TextUtils;

import java.util.List;

public class SeatSelection implements DataObject {

    private Session session;
    private List<Seat> seats;
    private String note;

    public Session getSession() {
        return session;
    }

    /**
     * False for both a null and an empty note, so callers can test this before showing getNote.
     */
    public boolean hasNote() {
        return !TextUtils.isEmpty(note);
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public String getNote() {
        return note;
    }

    public static class Builder {

        private SeatSelection seatSelection;

        public Builder() {
            super();
            seatSelection = new SeatSelection();
        }

        public Builder setSession(Session session) {
            seatSelection.session = session;
            return this;
        }

        /**
         * The list is kept as given and stays null if never set; getSeats returns it unchanged.
         */
        public Builder setSeats(List<Seat> seats) {
            seatSelection.seats = seats;
            return this;
        }

        public Builder setNote(String note) {
            seatSelection.note = note;
            return this;
        }

        public SeatSelection build() {
            return seatSelection;
        }
    };
}
