/*
 * Shows an applied promo code row. `bind` sets the title text via `formatPromoTitle`, and tapping
 * the remove icon calls the listener's `onAction`.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnActionListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CaptionItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public class PromocodeCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.promocode_title_text_view)
    TextView promocodeTitleTextView;

    @BindView(R.id.remove_promocode_image_view)
    ImageView removePromocodeImageView;

    private PriceFormatter formatter;

    public PromocodeCheckoutViewHolder(View itemView, PriceFormatter formatter, OnActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;

        // Tinted once at construction from the view's own context, so every bind reuses the same
        // colour.
        removePromocodeImageView.setColorFilter(ContextCompat.getColor(removePromocodeImageView.getContext(), R.color.kassa_brend_color));

        // The click carries no item data. The listener gets only the `onAction` call and must know
        // from its own state which code to remove.
        removePromocodeImageView.setOnClickListener(v -> listener.onAction());
    }

    public void bind(CaptionItem item) {
        promocodeTitleTextView.setText(formatter.formatPromoTitle(item.getCaption()));
    }
}
