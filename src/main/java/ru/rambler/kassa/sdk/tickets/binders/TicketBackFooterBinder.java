/*
 * Chooses which action buttons appear in the ticket back's footer for the current swipe state.
 * onTicketChanged stores the ticket, and onSwipeStateChanged reads its dates and cancelation flag
 * to decide whether the refund and rules buttons show. An ended ticket shows only the remove
 * button.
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

public class TicketBackFooterBinder implements TicketBinder {
	@BindView(R.id.button_refund_ticket) TextView tvRefund;
	@BindView(R.id.button_remove_ticket) TextView tvRemove;
	@BindView(R.id.button_refund_ticket_info) TextView tvReadRules;

	private Ticket ticket;

	public TicketBackFooterBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		// Must be called before onSwipeStateChanged, which reads the ticket.
		this.ticket = ticket;
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		// All three buttons are hidden first, so that a button made visible for an earlier state
		// does not stay on screen after the state changes.
		tvRefund.setVisibility(View.GONE);
		tvReadRules.setVisibility(View.GONE);
		tvRemove.setVisibility(View.GONE);
		switch (state) {
			case ENDED:
				tvRemove.setVisibility(View.VISIBLE);
				break;
			default:
				// This branch covers every state except ENDED. Refund and rules appear together
				// only when the current date is before the cancel deadline, cancelation is
				// allowed, and the state is not CONTROL_SHOWN. For example, PENDING, before the
				// deadline and allowed shows both, while CONTROL_SHOWN in the same case shows
				// neither.
				if (ticket.getCurrentDate().before(ticket.getCancelDeadline()) && ticket.isCancelationAllowed() && state != VirtualTicketSwipeView.State.CONTROL_SHOWN) {
					tvRefund.setVisibility(View.VISIBLE);
					tvReadRules.setVisibility(View.VISIBLE);
				}
		}
	}
}
