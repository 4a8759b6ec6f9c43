/*
 * Handles taps on the ticket front: the event title and venue title open detail screens, and the
 * poster opens a full image preview. These taps come from the same title and poster view ids that
 * the other front binders fill with text and images. onTicketChanged stores the ticket that every
 * click handler reads.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.sdk.ui.ImagePreviewActivity;
import ru.rambler.kassa.sdk.ui3.AppUtils;

public class TicketFrontActionBinder implements TicketBinder {
	private Ticket ticket;
	private View view;

	public TicketFrontActionBinder(View ticketRoot) {
		// This binds no fields. It only attaches the @OnClick handlers below to views under
		// ticketRoot.
		ButterKnife.bind(this, ticketRoot);
		// The root view is kept for its Context, which is used to start the detail and preview
		// screens.
		view = ticketRoot;
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		this.ticket = ticket;
	}

	@OnClick(R.id.ticket_order_title)
	public void showEventDescription() {
		// Taps before onTicketChanged would dereference a null ticket.
		openDescription(ticket.getEvent());
	}

	@OnClick(R.id.ticket_place_title)
	public void showPlaceDescription() {
		// This is the same path as the event title, but it passes the ticket's place as the item.
		openDescription(ticket.getPlace());
	}

	private void openDescription(Item item) {
		// The cast throws ClassCastException if the root view's context is not an Activity, for
		// example when it is wrapped by a ContextWrapper.
		AppUtils.startDetailsActivity((Activity) view.getContext(), item, true);
	}

	@OnClick(R.id.image_poster)
	public void showPosterView() {
		String imageUrl = ticket.getEvent().getPoster();
		// A null or empty poster URL makes the tap do nothing.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImagePreviewActivity.start(view.getContext(), imageUrl);
		}
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
