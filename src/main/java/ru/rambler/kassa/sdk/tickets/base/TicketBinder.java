/*
 * Callback for content inside a ticket side; TicketFrameView tells it of every new ticket and
 * every VVV swipe state.
 */
package ru.rambler.kassa.sdk.tickets.base;

import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public interface TicketBinder {
    void onTicketChanged(Ticket ticket);
    void onSwipeStateChanged(VirtualTicketSwipeView.State state);
}
