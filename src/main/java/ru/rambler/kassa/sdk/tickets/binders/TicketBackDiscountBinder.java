/*
 * Shows the discount row on the back of the ticket only when the ticket has a positive discount,
 * and fills that row with the formatted amount. Swipe state changes are ignored.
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

public class TicketBackDiscountBinder implements TicketBinder {
	@BindView(R.id.item_discount) View container;
	@BindView(R.id.tvPrice) TextView tvPrice;

	public TicketBackDiscountBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		Context context = container.getContext();
		double discount = ticket.getDiscount();
		// Zero or negative discounts hide the row with GONE, so it takes up no layout space. For
		// example, 0.0 hides the row and leaves tvPrice as it was, while 150.0 shows the row and
		// formats 150 through format_currency_price.
		container.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
		if (discount > 0) {
			tvPrice.setText(context.getString(R.string.format_currency_price, NumberFormatter.format(discount)));
		}
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}
}
