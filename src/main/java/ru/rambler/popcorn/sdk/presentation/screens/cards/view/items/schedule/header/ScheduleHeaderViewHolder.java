/*
 * Header row of a schedule card that shows a format label in upper case and colors it from the
 * theme. The constructor binds the view, injects the ResultHolder and then registers this holder
 * with it as the callback. onResult sets the text color, and bind sets the text for each item.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header;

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
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.model.ScheduleHeaderItem;

public class ScheduleHeaderViewHolder extends BaseViewHolder<ScheduleHeaderItem> implements ResultHolder.ResultCallback {

    // set by ScheduleHeaderViewHolderMembersInjector
    ResultHolder presenter;

    @BindView(R.id.session_format)
    TextView textViewFormat;

    public ScheduleHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ComponentHolder.getComponent().inject(this);
        // This must come after inject, because presenter is null until then.
        presenter.dispatch(this);
    }

    @Override
    public void bind(ScheduleHeaderItem item) {
        // Upper-cases using the default locale; getText must not return null here.
        textViewFormat.setText(item.getText().toUpperCase());
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        textViewFormat.setTextColor(colors.getHeaderTextColor());
    }
}
