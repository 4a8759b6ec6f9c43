/*
 * Shows one ticket row: a title built from three fields of the item, a formatted price, and an
 * optional type line.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ContactItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public class TicketInfoCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ticket_title_text_view)
    TextView ticketTitleTextView;

    @BindView(R.id.ticket_price_text_view)
    TextView ticketPriceTextView;

    @BindView(R.id.ticket_type_text_view)
    TextView ticketTypeNameTextView;

    private PriceFormatter formatter;

    public TicketInfoCheckoutViewHolder(View itemView, PriceFormatter formatter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;
    }

    public void bind(ContactItem item) {
        // The title combines first name, last name and phone through `formatTicketTitle`.
        ticketTitleTextView.setText(formatter.formatTicketTitle(item.getFirstName(), item.getLastName(), item.getPhone()));
        // The price label is formatted from `getRating`.
        ticketPriceTextView.setText(formatter.formatPriceLabel(item.getRating()));

        // Only null hides the line. An empty string still leaves it visible, showing empty text.
        if (item.getEmail() != null) {
            ticketTypeNameTextView.setVisibility(View.VISIBLE);
            ticketTypeNameTextView.setText(item.getEmail());
        } else {
            ticketTypeNameTextView.setVisibility(View.GONE);
        }
    }
}
