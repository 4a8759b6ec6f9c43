/*
 * Header row holder for the description list that shows a TitleItem's title and takes its text
 * color from the theme. The constructor binds views, injects resultHolder, registers itself for
 * theme results and sets a click handler that calls the given listener. When the title is null or
 * empty, a fallback string resource is shown.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import android.content.Context;
import android.text.TextUtils;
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
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.description.TitleItem;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardDescriptionViewHolder;

public class HeaderDescriptionViewHolder extends BaseViewHolder implements ResultHolder.ResultCallback {

    private Context context;

    @BindView(R.id.text_description)
    TextView textDescription;

    /**
     * Set by HeaderDescriptionViewHolder_MembersInjector during the inject call in the
     * constructor.
     */
    ResultHolder resultHolder;

    public HeaderDescriptionViewHolder(View itemView, CardDescriptionViewHolder.ClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must run before dispatch below, which uses the injected resultHolder.
        ComponentHolder.getComponent().inject(this);
        context = itemView.getContext();
        // Registers this holder for onResult, which sets the text color from the theme.
        resultHolder.dispatch(this);
        itemView.setOnClickListener(HeaderClickListener.create(clickListener));
    }

    @Override
    public void bind(Object item) {
        showHeader((TitleItem) item);
    }

    public void showHeader(TitleItem item) {
        String text = item.getTitle();
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the
        // event_info_empty string.
        boolean isProperText = !TextUtils.isEmpty(text);
        textDescription.setText(isProperText ? text : context.getString(R.string.event_info_empty));
    }

    @Override
    public void onResult(ThemeColors themeColors, ThemeStyle themeStyle) {
        textDescription.setTextColor(themeColors.getPrimaryText());
    }
}
