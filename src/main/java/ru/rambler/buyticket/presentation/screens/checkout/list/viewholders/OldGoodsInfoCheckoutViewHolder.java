/*
 * Renders a goods row whose count can be changed in place: bind shows the SummaryItem's label,
 * total and count, and enables the plus and minus icons by bounds read from the same item. Clicks
 * leave the item untouched and only pass the proposed new count to the OnIndexChangedListener.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnIndexChangedListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.SummaryItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

/**
 * ViewHolder для информации о товаре
 */
public class OldGoodsInfoCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.goods_title_text_view)
    TextView goodsTitleTextView;

    @BindView(R.id.goods_price_text_view)
    TextView goodsPriceTextView;

    @BindView(R.id.goods_count_text_view)
    TextView goodsCountTextView;

    @BindView(R.id.inc_count_image_view)
    ImageView incCountImageView;

    @BindView(R.id.dec_count_image_view)
    ImageView decCountImageView;

    private PriceFormatter formatter;

    SummaryItem item;

    public OldGoodsInfoCheckoutViewHolder(View itemView,
                                          PriceFormatter formatter,
                                          OnIndexChangedListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.formatter = formatter;
        // Both lambdas read item at click time, so they use the count of the item bound last; for
        // a bound count of 3, plus reports 4 and minus reports 2.
        incCountImageView.setOnClickListener(view -> onClickListener.onIndexChanged(item.getCount() + 1));
        decCountImageView.setOnClickListener(view -> onClickListener.onIndexChanged(item.getCount() - 1));
    }

    /**
     * Показывает данные
     * @param item данные
     */
    public void bind(SummaryItem item) {
        this.item = item;
        goodsTitleTextView.setText(item.getLabel());
        goodsPriceTextView.setText(formatter.formatPriceLabel(item.getTotal()));
        goodsCountTextView.setText(formatter.formatCount(item.getCount()));
        // Plus is enabled while count is below getTaxPercent and minus while count is above
        // getDiscountPercent; with getDiscountPercent 1 and getTaxPercent 5, count 5 disables plus
        // and count 1 disables minus.
        setCountButtonState(incCountImageView, item.getCount() < item.getTaxPercent());
        setCountButtonState(decCountImageView, item.getCount() > item.getDiscountPercent());
    }

    /**
     * Устанавливает состояние активности для кнопок увеличения / уменьшения счётчика
     * @param view кнопка
     * @param isEnabled доступна ли кнопка
     */
    private void setCountButtonState(ImageView view, boolean isEnabled) {
        view.setEnabled(isEnabled);
        int colorResId = isEnabled
                ? R.string.goods_change_count_enabled_color
                : R.string.goods_change_count_disabled_color;
        // Colors come from string resources parsed with Color.parseColor, so each must be a color
        // string such as #RRGGBB, or parseColor throws IllegalArgumentException; SRC_ATOP tints
        // only the icon's drawn pixels.
        String color = view.getContext().getString(colorResId);
        view.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }
}
