/*
 * Renders a goods row with a description from an OrderItem: title and description are shown as
 * given, price is formatted with formatPriceLabel and quantity with formatCount of the
 * PriceFormatter passed in. It uses the same view ids as the plain goods row and adds
 * goods_description_text_view.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.OrderItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

/**
 * ViewHolder для информации о товаре с описанием
 */
public class GoodsInfoWithDescriptionCheckoutViewHolder extends RecyclerView.ViewHolder {

    private PriceFormatter formatter;

    @BindView(R.id.goods_title_text_view)
    TextView goodsTitleTextView;

    @BindView(R.id.goods_description_text_view)
    TextView goodsDescriptionTextView;

    @BindView(R.id.goods_price_text_view)
    TextView goodsPriceTextView;

    @BindView(R.id.goods_count_text_view)
    TextView goodsCountTextView;

    public GoodsInfoWithDescriptionCheckoutViewHolder(View itemView, PriceFormatter formatter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;
    }

    /**
     * All four views are overwritten on each bind, so a recycled holder never keeps the previous
     * item's text; the count view is filled from getQuantity.
     */
    public void bind(OrderItem item) {
        goodsTitleTextView.setText(item.getTitle());
        goodsDescriptionTextView.setText(item.getDescription());
        goodsPriceTextView.setText(formatter.formatPriceLabel(item.getPrice()));
        goodsCountTextView.setText(formatter.formatCount(item.getQuantity()));
    }
}
