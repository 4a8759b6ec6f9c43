/*
 * Shows a TextItem's text as the bonus card title of a checkout list row; the title view is looked
 * up once at construction and each bind only replaces its text.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.TextItem;

/**
 * ViewHolder для информации о карте лояльности
 */
public class BonusCardCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.bonus_card_title_text_view)
    TextView bonusCardTitleTextView;

    public BonusCardCheckoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Overwrites the previous text, so a recycled holder shows nothing stale.
     */
    public void bind(TextItem item) {
        bonusCardTitleTextView.setText(item.getText());
    }
}
