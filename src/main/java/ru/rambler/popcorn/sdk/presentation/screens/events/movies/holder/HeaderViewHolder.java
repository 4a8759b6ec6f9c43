/*
 * Shows a section title in the main movies list: ButterKnife finds the TextView once at creation,
 * and each bind writes the HeaderItem's title into it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.HeaderItem;

public class HeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.header)
    TextView headerTextView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object model) {
        // Any model other than HeaderItem fails here with ClassCastException.
        HeaderItem item = (HeaderItem) model;
        bindHeader(item);
    }

    public void bindHeader(HeaderItem headerItem) {
        headerTextView.setText(headerItem.getTitle());
    }
}
