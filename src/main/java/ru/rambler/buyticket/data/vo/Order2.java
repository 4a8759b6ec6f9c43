/*
 * Describes an order with number, code, name, date, paid flag, a Venue kept as price, its Event3
 * and its Ticket3 list, created through the nested Builder. Orders sort through compareTo, which
 * defers to compareByTitleAndDate: title first, ignoring case, then date. build takes the order
 * date from the first ticket, so a ticket list must be set before build is called.
 */
package ru.rambler.buyticket.data.vo;

import java.util.List;

public class Order2 implements Comparable, DataObject {

    private int number;
    private String code;
    private String name;
    private String title;
    private String subtitle;
    private long date;
    private boolean paid;
    private Venue price;
    private Event3 event;
    private List<Ticket3> tickets;

    @Override
    public int compareTo(Object that) {
        // Casts its argument, so comparing with anything but an Order2 throws ClassCastException,
        // and null throws NullPointerException.
        return compareByTitleAndDate((Order2) that);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public Venue getPrice() {
        return price;
    }

    public Event3 getEvent() {
        return event;
    }

    public List<Ticket3> getTickets() {
        return tickets;
    }

    /**
     * A null title sorts before any non-null title. Builder has no setTitle, so title stays
     * null for orders built here.
     */
    public int compareByTitleAndDate(Order2 that) {
        String thisTitle = this.getTitle();
        String thatTitle = that.getTitle();

        // Example: "abc" against "ABD" compares ignoring case and gives a negative result;
        // "Concert" against "concert" gives 0 and falls through to the date.
        int titleResult = thisTitle == null || thatTitle == null
                ? (thisTitle == null ? (thatTitle == null ? 0 : -1) : 1)
                : thisTitle.compareToIgnoreCase(thatTitle);
        // With equal titles, dates 100 and 200 give -1, and equal dates give 0.
        return titleResult == 0 ? Long.valueOf(this.getDate()).compareTo(that.getDate()) : titleResult;
    }

    public static class Builder {

        private Order2 order;

        public Builder() {
            super();
            order = new Order2();
        }

        public Builder setNumber(int number) {
            order.number = number;
            return this;
        }

        public Builder setCode(String code) {
            order.code = code;
            return this;
        }

        public Builder setName(String name) {
            order.name = name;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            order.subtitle = subtitle;
            return this;
        }

        /**
         * The value set here is overwritten in build by the first ticket's date.
         */
        public Builder setDate(long date) {
            order.date = date;
            return this;
        }

        public Builder setPaid(boolean paid) {
            order.paid = paid;
            return this;
        }

        public Builder setPrice(Venue price) {
            order.price = price;
            return this;
        }

        public Builder setEvent(Event3 event) {
            order.event = event;
            return this;
        }

        public Builder setTickets(List<Ticket3> tickets) {
            order.tickets = tickets;
            return this;
        }

        /**
         * Needs a non-null, non-empty ticket list: null throws NullPointerException and an empty
         * list throws IndexOutOfBoundsException.
         */
        public Order2 build() {
            // the order date is taken from its first ticket
            Ticket3 firstTicket = order.tickets.get(0);
            order.date = firstTicket.getDate();
            return order;
        }
    }
}
