/*
 * Displays the order total of a checkout list: bind takes a RangeItem and formats its min as the
 * price label and its max as the fee, using the PriceFormatter passed in at construction.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.RangeItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

/**
 * ViewHolder для итоговой цены
 */
public class FinalPriceCheckoutViewHolder extends RecyclerView.ViewHolder {


    private PriceFormatter formatter;

    @BindView(R.id.price_text_view)
    TextView priceTextView;

    @BindView(R.id.fee_text_view)
    TextView feeTextView;

    public FinalPriceCheckoutViewHolder(View itemView, PriceFormatter formatter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;
    }

    /**
     * The RangeItem's two bounds carry different amounts here: getMin goes to the price view,
     * getMax to the fee view.
     */
    public void bind(RangeItem item) {
        priceTextView.setText(formatter.formatPriceLabel(item.getMin()));
        feeTextView.setText(formatter.formatFee(item.getMax()));
    }
}
