/*
 * Holds a titled, indexed group of ticket counts, starting with one. getTickets returns the list
 * itself, so callers can add more counts to it.
 */
package ru.rambler.buyticket.utils.order;

import java.util.ArrayList;
import java.util.List;

public class TicketGroup {
    private int index;
    private String title;
    private List<TicketCount> tickets = new ArrayList<>();

    public TicketGroup(String title, TicketCount ticket, int index) {
        tickets.add(ticket);
        this.title = title;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public List<TicketCount> getTickets() {
        return tickets;
    }
}
