/*
 * Shows one amount row: the currency string as the title and the amount formatted by
 * `formatPriceLabel`.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.AmountItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public class PriceCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.price_title_text_view)
    TextView priceTitleTextView;

    @BindView(R.id.price_text_view)
    TextView priceTextView;

    private PriceFormatter formatter;

    public PriceCheckoutViewHolder(View itemView, PriceFormatter formatter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;
    }

    public void bind(AmountItem item) {
        priceTitleTextView.setText(item.getCurrency());

        // Editable items show the amount negated. For example, an amount of 150 with `isEditable`
        // true is formatted as -150, and 150 when not editable.
        double amount = item.isEditable() ? -item.getAmount() : item.getAmount();

        priceTextView.setText(formatter.formatPriceLabel(amount));
    }
}
