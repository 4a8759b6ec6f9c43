/*
 * Binds BottomSheetOrderFragment's views and click handlers under ButterKnife's Unbinder contract.
 * The constructor looks up each view under the given source view, stores it in the fragment's
 * fields and attaches debounced click listeners that call the fragment's handler methods. It keeps
 * the clicked views so that unbind can detach their listeners, and unbind may run only once.
 */
package ru.rambler.buyticket.presentation.screens.order.ExpressCheckout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class BottomSheetOrderFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target is how a second unbind is detected.
     */
    private BottomSheetOrderFragment target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View payButtonView;

    private View changeOrderButtonView;

    private View userContactsLayout;

    private View paymentTypeLayout;

    public BottomSheetOrderFragment_ViewBinding(final BottomSheetOrderFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an error that names this field and method when the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.button_pay, "field 'payButton' and method 'onClickItem'");
        target.payButton = Utils.castView(view, R.id.button_pay, "field 'payButton'", Button.class);
        payButtonView = view;
        // A debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not call onClickItem twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        // Each lookup also checks the view's type and fails, naming the field, when the view is
        // not a TextView.
        target.ticketsCountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_tickets_count, "field 'ticketsCountTextView'", TextView.class);
        target.ticketsCoastTextView = Utils.findRequiredViewAsType(source, R.id.text_view_tickets_coast, "field 'ticketsCoastTextView'", TextView.class);
        target.serviceValueTextView = Utils.findRequiredViewAsType(source, R.id.text_view_service_value, "field 'serviceValueTextView'", TextView.class);
        target.glassesCountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_glasses_count, "field 'glassesCountTextView'", TextView.class);
        target.glassesTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_glasses_total_price, "field 'glassesTotalPriceTextView'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'emailTextView'", TextView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.text_view_phone, "field 'phoneTextView'", TextView.class);
        target.userFullNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_full_name, "field 'userFullNameTextView'", TextView.class);
        target.cardTypeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_card_type, "field 'cardTypeTextView'", TextView.class);
        target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_view_card_number, "field 'cardNumberTextView'", TextView.class);
        target.bubbleDiscountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_bubble_discount, "field 'bubbleDiscountTextView'", TextView.class);
        target.subscriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_subscription, "field 'subscriptionTextView'", TextView.class);
        target.concessionsCountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_concessions_count, "field 'concessionsCountTextView'", TextView.class);
        target.concessionsTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_concessions_total_price, "field 'concessionsTotalPriceTextView'", TextView.class);
        // The change-order view has no field in the fragment; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.text_view_change_button, "method 'onChangeOrderButtonClick'");
        changeOrderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeOrderButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_contacts_constraint_layout, "method 'onChangeUserContactsButtonClick'");
        userContactsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeUserContactsButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_type_constraint_layout, "method 'onChangePaymentCardButtonClick'");
        paymentTypeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePaymentCardButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BottomSheetOrderFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field in the fragment is set back to null, so the fragment must not touch
        // these views after unbinding.
        target.payButton = null;
        target.ticketsCountTextView = null;
        target.ticketsCoastTextView = null;
        target.serviceValueTextView = null;
        target.glassesCountTextView = null;
        target.glassesTotalPriceTextView = null;
        target.emailTextView = null;
        target.phoneTextView = null;
        target.userFullNameTextView = null;
        target.cardTypeTextView = null;
        target.cardNumberTextView = null;
        target.bubbleDiscountTextView = null;
        target.subscriptionTextView = null;
        target.concessionsCountTextView = null;
        target.concessionsTotalPriceTextView = null;

        // Removing the listeners stops the views from calling back into the fragment once it is
        // unbound.
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        changeOrderButtonView.setOnClickListener(null);
        changeOrderButtonView = null;
        userContactsLayout.setOnClickListener(null);
        userContactsLayout = null;
        paymentTypeLayout.setOnClickListener(null);
        paymentTypeLayout = null;
    }
}
