/*
 * Shows the ticket price and the service fee on the back of the ticket, each formatted by
 * NumberFormatter and placed into a string resource. Swipe state changes are ignored.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;
import ru.rambler.kassa.util.NumberFormatter;

public class TicketBackPriceBinder implements TicketBinder {
	@BindView(R.id.back_ticket_total_price) TextView tvPrice;
	@BindView(R.id.back_text_service_pay) TextView tvServicePay;

	public TicketBackPriceBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		// The context comes from a bound view, so the binder needs no separate Context parameter
		// to reach string resources.
		Context context = tvPrice.getContext();
		tvPrice.setText(context.getString(R.string.format_currency_price, NumberFormatter.format(ticket.getPrice())));
		// The fee uses its own resource format, separate from the price, so the two labels can
		// word the amount differently.
		tvServicePay.setText(context.getString(R.string.format_service_pay_full, NumberFormatter.format(ticket.getFee())));
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
