/*
 * Fills the lower part of the ticket front with the venue name, the venue address and a seat line
 * taken from the ticket. Swipe state changes are ignored.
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

public class TicketFrontBottomBinder implements TicketBinder {
	@BindView(R.id.ticket_place_title) TextView tvPlaceTitle;
	@BindView(R.id.ticket_place_adress) TextView tvPlaceAddress;
	@BindView(R.id.ticket_places) TextView tvSeats;

	public TicketFrontBottomBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		// getPlace is dereferenced here, so a ticket without a place throws before any text is
		// set.
		tvPlaceTitle.setText(ticket.getPlace().getTitle());
		tvPlaceAddress.setText(ticket.getPlace().getAddress());
		// This builds the same comma-joined hall and seat text as the ticket back. For example,
		// "Hall 1" and "Row 3" become "Hall 1, Row 3".
		tvSeats.setText(ticket.getHall() + ", " + ticket.getDescription());
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
