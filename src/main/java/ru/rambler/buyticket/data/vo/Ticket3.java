/*
 * Describes one ticket with id, titles, date, UTC offset, venue and flags, set through the nested
 * Builder. Order2's builder takes an order's date from the first ticket's getDate, and
 * TicketDisplay reads the venue name through getVenue. Availability and the note are stored but
 * have no getter here.
 */
package ru.rambler.buyticket.data.vo;

public class Ticket3 implements DataObject {

    private long id;
    private String title;
    private String subtitle;
    /**
     * Defaults to 0 when setDate is never called, and Order2 then copies that 0 as its own date.
     */
    private long date;
    private boolean available;
    /**
     * Holds the UTC offset, written by Builder.setUtcOffset and read by getUtcOffset.
     */
    private int count;
    private Venue2 venue;
    private boolean used;
    private String note;

    public String getSubtitle() {
        return subtitle;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public int getUtcOffset() {
        return count;
    }

    public Venue2 getVenue() {
        return venue;
    }

    public boolean isUsed() {
        return used;
    }

    public static class Builder {

        private Ticket3 ticket;

        public Builder() {
            super();
            ticket = new Ticket3();
        }

        public Builder setId(long id) {
            ticket.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            ticket.title = title;
            return this;
        }

        public Builder setUsed(boolean used) {
            ticket.used = used;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            ticket.subtitle = subtitle;
            return this;
        }

        public Builder setDate(long date) {
            ticket.date = date;
            return this;
        }

        public Builder setAvailable(boolean available) {
            ticket.available = available;
            return this;
        }

        public Builder setUtcOffset(int utcOffset) {
            ticket.count = utcOffset;
            return this;
        }

        public Builder setVenue(Venue2 venue) {
            ticket.venue = venue;
            return this;
        }

        public Builder setNote(String note) {
            ticket.note = note;
            return this;
        }

        /**
         * Returns the single instance made in the constructor; setter calls after build still
         * change it.
         */
        public Ticket3 build() {
            return ticket;
        }
    };
}
