/*
 * Shows discount banners as a list of image rows, each inflated from item_snackbar_discount and
 * bound directly in onBindViewHolder through the base ItemViewHolder. Only PlaceholderBanner items
 * can be bound, and they all get the same combo drawable. Any other BannerItem throws
 * NoWhenBranchMatchedException when its row is bound.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.discount.BannerItem;

public final class DiscountAdapter extends BaseItemListAdapter<BannerItem> {
    @Override
    public BaseItemListAdapter<BannerItem>.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_snackbar_discount, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseItemListAdapter<BannerItem>.ItemViewHolder holder, int i) {
        View itemView = holder.itemView;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.discountImg);
        BannerItem info = (BannerItem) this.getItems().get(i);
        // Combo is the only banner kind this adapter can show
        if (!(info instanceof BannerItem.PlaceholderBanner)) {
            throw new NoWhenBranchMatchedException();
        }
        imageView.setImageResource(R.drawable.ic_discount_combo_20);
    }

    // Default-argument constructor: bit 1 of the mask means the items were omitted.
    public DiscountAdapter(List items, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : items);
    }

    public DiscountAdapter(List items) {
        super(items);
    }

    public DiscountAdapter() {
        // Passes null items with bit 1 set, so the mask constructor replaces them with a new empty
        // ArrayList and the base class never receives null.
        this(null, 1, null);
    }
}
