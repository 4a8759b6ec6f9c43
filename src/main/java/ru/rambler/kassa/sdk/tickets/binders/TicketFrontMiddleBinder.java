/*
 * Fills the middle of the ticket front with the event title, the event date in the ticket's UTC
 * offset, and the poster image. Swipe state changes are ignored.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui3.DateFormatter;
import ru.rambler.kassa.sdk.ui3.ImageUtils;

public class TicketFrontMiddleBinder implements TicketBinder {
	@BindView(R.id.ticket_order_title) TextView tvOrderTitle;
	@BindView(R.id.ticket_order_date) TextView tvOrderDate;
	@BindView(R.id.image_poster) ImageView imageView;

	public TicketFrontMiddleBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		tvOrderTitle.setText(ticket.getEvent().getTitle());
		// The timestamp is formatted with the ticket's own UTC offset, so the date matches the one
		// on the ticket back, which is built the same way.
		String dateText = DateFormatter.formatDateTime(ticket.getTimestamp(), ticket.getUtcOffset());
		tvOrderDate.setText(dateText);
		String imageUrl = ticket.getEvent().getPoster();

		// A null or empty poster URL skips loading, so the ImageView keeps its previous content.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageUtils.loadImage(imageUrl, imageView, true);
		}
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
