/*
 * Loads the event poster, blurred, as the background image of the ticket front whenever the ticket
 * changes. Swipe state changes are ignored.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui3.ImageUtils;

public class TicketFrontBlurBinder implements TicketBinder {
	@BindView(R.id.ticketImageBg) ImageView imageView;

	public TicketFrontBlurBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		String imageUrl = ticket.getEvent().getPoster();

		// A null or empty poster URL skips loading, so the ImageView keeps whatever it showed
		// before, including the previous ticket's image.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageUtils.loadBlurredImage(imageUrl, imageView);
		}
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
