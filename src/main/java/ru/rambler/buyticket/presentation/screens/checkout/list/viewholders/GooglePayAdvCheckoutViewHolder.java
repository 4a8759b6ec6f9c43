/*
 * Shows a Google Pay promotion row with two buttons whose clicks go to one OnToggleListener:
 * install reports true and hide reports false. It has no bind method, as the row shows no item
 * data.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnToggleListener;

/**
 * ViewHolder для рекламы Google Pay
 */
public class GooglePayAdvCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.install_button)
    Button installButton;
    @BindView(R.id.hide_button)
    Button hideButton;

    public GooglePayAdvCheckoutViewHolder(View itemView, OnToggleListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is fixed at construction, so each holder reports to the same listener for
        // its whole life.
        installButton.setOnClickListener(view -> onClickListener.onToggled(true));
        hideButton.setOnClickListener(view -> onClickListener.onToggled(false));
    }
}
