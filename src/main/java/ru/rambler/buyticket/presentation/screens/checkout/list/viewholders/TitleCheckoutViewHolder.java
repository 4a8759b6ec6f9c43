/*
 * Shows a plain title row by setting the note text of a `NoteItem`.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.NoteItem;

public class TitleCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    public TitleCheckoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(NoteItem item) {
        // Sets the text on every bind, so a recycled row never keeps a previous title.
        titleTextView.setText(item.getNote());
    }
}
