/*
 * Shows one payment option row: the item's subtitle as title, an optional formatted discount, a
 * save checkbox, an expandable section, an optional icon and a radio button. The constructor
 * attaches two listeners once, and `bind` swaps in each new `OptionItem`. A row click reads the
 * `item` field at click time and reports its title through `onQueryChanged`. User changes to the
 * checkbox go to `onVisibilityChanged`. `bind` must have run before the first click, since `item`
 * starts out null.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.OptionItem;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public class PaymentTypeCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.payment_title_text_view)
    TextView paymentTitleTextView;

    @BindView(R.id.payment_discount_text_view)
    TextView paymentDiscountTextView;

    @BindView(R.id.radio_button)
    RadioButton radioButton;

    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;

    @BindView(R.id.save_check_box)
    CheckBox saveCheckBox;

    @BindView(R.id.payment_image_view)
    ImageView iconImageView;

    OptionItem item;

    private PriceFormatter formatter;

    /**
     * True only around the `setChecked` call in `bind`. Any other time, checkbox changes come from
     * the user.
     */
    private boolean binding;

    public PaymentTypeCheckoutViewHolder(View itemView,
                                         PriceFormatter formatter,
                                         CheckoutCallbacks checkoutCallback) {
        super(itemView);
        this.formatter = formatter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> checkoutCallback.onQueryChanged(item.getTitle()));
        // The listener stays attached while bind() calls setChecked but ignores changes made
        // during binding, so only user changes are reported.
        saveCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (!binding) {
                checkoutCallback.onVisibilityChanged(isChecked);
            }
        });
    }

    public void bind(OptionItem item) {
        this.item = item;
        paymentTitleTextView.setText(item.getSubtitle());
        if (item.hasPrice()) {
            paymentDiscountTextView.setText(formatter.formatDiscount(item.getPrice().doubleValue()));
            paymentDiscountTextView.setVisibility(View.VISIBLE);
        } else {
            paymentDiscountTextView.setVisibility(View.GONE);
        }

        // Must run after item is assigned; the checkbox listener ignores this programmatic change.
        binding = true;
        saveCheckBox.setChecked(item.isRequired());
        binding = false;
        // Expands only when the item is both selected and enabled. Otherwise it collapses only if
        // the section is open, passing `isEnabled` to `collapse`, and a collapsed row is left
        // alone.
        if (item.isSelected() && item.isEnabled()) {
            expandableLayout.expand();
        } else if (expandableLayout.isExpanded()) {
            expandableLayout.collapse(item.isEnabled());
        }

        // `getPosition` is used directly as a drawable resource id. A positive value shows that
        // image, and zero or below hides the icon.
        if (item.getPosition() > 0) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(item.getPosition());
        } else {
            iconImageView.setVisibility(View.GONE);
        }
        radioButton.setChecked(item.isSelected());
    }
}
