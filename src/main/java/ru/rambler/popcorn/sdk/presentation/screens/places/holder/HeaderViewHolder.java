/*
 * Shows a HeaderItem's title in a list row: the constructor binds titleTextView through
 * ButterKnife, and bind() casts the untyped item and fills the text.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.places.items.HeaderItem;

public class HeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @Override
    public void bind(Object item) {
        // Throws ClassCastException if handed anything other than a HeaderItem.
        bindHeader((HeaderItem) item);
    }

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHeader(HeaderItem item){
        titleTextView.setText(item.getTitle());
    }

}
