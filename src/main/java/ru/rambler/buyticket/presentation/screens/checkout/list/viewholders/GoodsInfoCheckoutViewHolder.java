/*
 * Renders one goods row of a checkout list from a DetailItem: its name goes straight into the
 * title view, while price and count pass through the PriceFormatter supplied at construction. The
 * views are bound once, so bind can be called again and again as the list recycles the holder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.DetailItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

/**
 * ViewHolder для информации о товаре
 */
public class GoodsInfoCheckoutViewHolder extends RecyclerView.ViewHolder {

    private PriceFormatter formatter;

    @BindView(R.id.goods_title_text_view)
    TextView goodsTitleTextView;

    @BindView(R.id.goods_price_text_view)
    TextView goodsPriceTextView;

    @BindView(R.id.goods_count_text_view)
    TextView goodsCountTextView;

    public GoodsInfoCheckoutViewHolder(View itemView, PriceFormatter formatter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;
    }

    /**
     * Sets all three views on every call, so nothing from a previous item remains.
     */
    public void bind(DetailItem item) {
        goodsTitleTextView.setText(item.getName());
        goodsPriceTextView.setText(formatter.formatPriceLabel(item.getPrice()));
        goodsCountTextView.setText(formatter.formatCount(item.getCount()));
    }
}
