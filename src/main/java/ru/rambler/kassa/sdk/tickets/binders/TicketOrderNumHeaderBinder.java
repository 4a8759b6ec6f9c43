/*
 * Puts a ticket's order number into a header text view. The constructor binds that view from the
 * holder through ButterKnife, and each onTicketChanged rewrites its text from the new ticket.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class TicketOrderNumHeaderBinder implements TicketBinder {
    @BindView(R.id.ticket_order_num)
    TextView tvOrderNumber;

    public TicketOrderNumHeaderBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        tvOrderNumber.setText(ticket.getOrderNum());
    }

    /**
     * The order number does not depend on swipe state, so this callback is left empty.
     */
    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {

    }
}
