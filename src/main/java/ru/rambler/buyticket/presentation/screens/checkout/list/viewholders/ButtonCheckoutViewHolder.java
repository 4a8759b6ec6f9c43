/*
 * Turns a checkout list row into a button: bind stores an IndexedTextItem and shows its text, and
 * a click anywhere on the row passes that item's index to the OnSizeChangedListener given at
 * construction.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnSizeChangedListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.IndexedTextItem;

/**
 * Элемент управления экрана
 */
public class ButtonCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    IndexedTextItem item;

    public ButtonCheckoutViewHolder(View itemView, OnSizeChangedListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The lambda reads item when clicked, not when created, so after recycling it reports the
        // index of the item bound last.
        itemView.setOnClickListener(view -> onClickListener.onSizeChanged(item.getIndex()));
    }

    /**
     * Показывает данные
     * @param item данные
     */
    public void bind(IndexedTextItem item) {
        this.item = item;
        titleTextView.setText(item.getText());
    }
}
