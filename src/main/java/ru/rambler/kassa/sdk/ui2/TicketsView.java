/*
 * Ticket list screen: receives its tickets through showTickets as well as setData.
 */
package ru.rambler.kassa.sdk.ui2;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.Ticket;

public interface TicketsView extends DataView {
    void showTickets(List<Ticket> tickets);
}
