/*
 * Info row holder that shows a DescriptionItem's title and description text and colors them from
 * the theme. The constructor binds views, injects resultHolder, registers for theme results and
 * sets a click handler for the given listener. In onResult the value uses the primary text color
 * and the label uses the secondary one.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description.DescriptionItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardDescriptionViewHolder;

public class InfoDescriptionViewHolder extends BaseViewHolder implements ResultHolder.ResultCallback {

    @BindView(R.id.text_info)
    TextView textViewInfo;
    @BindView(R.id.text_info_value)
    TextView textViewInfoValue;
    /**
     * Set by InfoDescriptionViewHolder_MembersInjector during the inject call below.
     */
    ResultHolder resultHolder;

    public InfoDescriptionViewHolder(View itemView, CardDescriptionViewHolder.ClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ComponentHolder.getComponent().inject(this);
        // Needs the injection on the line above; registers this holder for onResult.
        resultHolder.dispatch(this);
        itemView.setOnClickListener(InfoClickListener.create(clickListener));
    }

    @Override
    public void bind(Object item) {
        showInfo((DescriptionItem) item);
    }

    /**
     * Unlike the header row, no fallback text is used here, so a null title or description is set
     * as it is.
     */
    public void showInfo(DescriptionItem item) {
        textViewInfo.setText(item.getTitle());
        textViewInfoValue.setText(item.getDescription());
    }

    @Override
    public void onResult(ThemeColors themeColors, ThemeStyle themeStyle) {
        textViewInfoValue.setTextColor(themeColors.getPrimaryText());
        textViewInfo.setTextColor(themeColors.getSecondaryText());
    }
}
