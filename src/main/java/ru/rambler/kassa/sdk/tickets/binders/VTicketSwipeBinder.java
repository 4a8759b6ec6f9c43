/*
 * Sets up the swipe control of a virtual ticket from ticket data. Each onTicketChanged passes the
 * activation lead time in minutes and, when the ticket has control info, its secret key to the
 * swipe view. Swipe state changes are not handled here.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.TicketControlInfo;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VTicketSwipeBinder implements TicketBinder {
    @BindView(R.id.vvv_swipe_view)
    VirtualTicketSwipeView swipeView;

    public VTicketSwipeBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        // Set on every ticket change, so a reused view takes the new ticket's activation time.
        swipeView.setActivationTime(ticket.getActivationBeforeMinutes());

        TicketControlInfo ticketControlInfo = ticket.getVirtualTicketView();
        // With no control info the key is not set, so the swipe view keeps whatever key it was
        // given before.
        if (ticketControlInfo != null) {
            swipeView.setSecretKey(ticketControlInfo.getSecretKey());
        }
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {

    }
}
