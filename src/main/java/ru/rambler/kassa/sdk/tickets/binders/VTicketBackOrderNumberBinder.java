/*
 * Opens an overlay showing the order number from the back of a virtual ticket. onTicketChanged
 * only stores the ticket. A click on the order-number view, wired by the generated binding, later
 * passes that ticket's order number and the back root container to TutorialOverlays.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class VTicketBackOrderNumberBinder implements TicketBinder {
    @BindView(R.id.ticket_back_root)
    FrameLayout container;

    private Ticket ticket;

    /**
     * The order number is read at click time from the ticket stored by the latest onTicketChanged,
     * not captured when the view was bound.
     */
    @OnClick(R.id.back_text_order_number)
    public void showOrderNumber() {
        Context ctx = container.getContext();
        TutorialOverlays.showOrderNumber(ctx, container, ticket.getOrderNum());
    }

    public VTicketBackOrderNumberBinder(View holder) {
        ButterKnife.bind(this, holder);
    }

    @Override
    public void onTicketChanged(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {

    }
}
