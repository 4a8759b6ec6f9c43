/*
 * Pairs a passenger with a count as an immutable value.
 */
package ru.rambler.buyticket.utils.order;

import ru.rambler.buyticket.data.vo.Passenger;

public class TicketCount {
    private Passenger ticket;
    private int count;

    public TicketCount(Passenger ticket, int count) {
        this.ticket = ticket;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Passenger getTicket() {
        return ticket;
    }
}
