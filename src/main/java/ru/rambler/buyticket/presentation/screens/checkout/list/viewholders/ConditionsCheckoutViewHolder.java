/*
 * Shows a CharSequenceItem's text, such as the checkout conditions, in a TextView that reacts to
 * link taps.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CharSequenceItem;

/**
 * ViewHolder для условий
 */
public class ConditionsCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.conditions_text_view)
    TextView conditionsTextView;

    public ConditionsCheckoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(CharSequenceItem item) {
        // LinkMovementMethod makes clickable spans in the text respond to taps; the same shared
        // instance is set on each bind.
        conditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        conditionsTextView.setText(item.getText());
    }
}
