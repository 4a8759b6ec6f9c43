/*
 * Shows an agreement row with a label and a checkbox. Checkbox changes are reported as the item's
 * level together with the new checked state.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnAmountChangedListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.FlagItem;

public class UserAgreementCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    FlagItem item;

    public UserAgreementCheckoutViewHolder(View itemView, OnAmountChangedListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Unlike the payment row, nothing suppresses this listener during `bind`. Its `setChecked`
        // call reports through `onAmountChanged` whenever the new state differs from the shown
        // one, using the newly bound item's level.
        checkBox.setOnCheckedChangeListener((button, isChecked) -> listener.onAmountChanged(item.getLevel(), isChecked));
    }

    public void bind(FlagItem item) {
        this.item = item;
        titleTextView.setText(item.getLabel());

        // Must follow the `item` assignment, since the listener fired here reads `item`.
        checkBox.setChecked(item.isEnabled());
    }
}
