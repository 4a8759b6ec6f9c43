/*
 * Static helpers that inflate standalone views for the caller to add: either a category row filled
 * with the name, price and count through PriceFormatter, or a separator.
 */
package ru.rambler.buyticket.presentation.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;

/**
 * Views of the goods block in the order header: one row per concession category and separators.
 */
public final class CheckoutGoodsViews {
    private CheckoutGoodsViews() {
    }

    public static View createItemView(Context context, ConcessionCategory category) {
        // A new PriceFormatter is built for each row from this context's resources.
        PriceFormatter formatter = new PriceFormatter(context.getResources());
        // Inflated with no parent, so the layout's root layout params are dropped and the caller
        // must add the view to a container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_checkout_goods_info, null, false);
        ((TextView) view.findViewById(R.id.goods_title_text_view)).setText(category.getName());
        ((TextView) view.findViewById(R.id.goods_price_text_view)).setText(formatter.formatPrice(category.getPrice()));
        ((TextView) view.findViewById(R.id.goods_count_text_view)).setText(formatter.formatCount(category.getCount()));
        return view;
    }

    public static View createSeparator(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_checkout_goods_separator, null, false);
    }
}
