/*
 * Fills the order details on the back of the ticket each time the ticket changes. It shows the
 * event title, the date formatted with the ticket's own UTC offset, the venue name and address,
 * and a seat line. Swipe state changes are ignored.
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
import ru.rambler.kassa.sdk.ui3.DateFormatter;

public class TicketBackOrderInfoBinder implements TicketBinder {
	@BindView(R.id.back_text_order_date) TextView tvOrderDate;
	@BindView(R.id.back_text_order_title) TextView tvOrderTitle;
	@BindView(R.id.back_text_order_place_title) TextView tvPlaceTitle;
	@BindView(R.id.back_text_order_place) TextView tvPlaceAddress;
	@BindView(R.id.back_text_order_places) TextView tvSeats;

	public TicketBackOrderInfoBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		tvOrderTitle.setText(ticket.getEvent().getTitle());
		// The ticket's UTC offset is passed along with the timestamp, so the date is shown as the
		// event's local time rather than the device's.
		String date = DateFormatter.formatDateTime(ticket.getTimestamp(), ticket.getUtcOffset());
		tvOrderDate.setText(date);
		tvPlaceTitle.setText(ticket.getPlace().getTitle());
		tvPlaceAddress.setText(ticket.getPlace().getAddress());
		// The hall and the description are joined with a comma. For example, "Hall 2" and "Row 5,
		// seat 7" become "Hall 2, Row 5, seat 7". Java string concatenation would write a null
		// part as "null".
		tvSeats.setText(ticket.getHall() + ", " + ticket.getDescription());
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
