/*
 * The constructor finds the count, price and old-price views, marks the old price as struck
 * through and subscribes to pay-button clicks. Each click goes through the throttle. updateSummary
 * stores the ticket count and fills the texts, and a later click reads that count to pick which
 * listener method runs. Instances come only from the Builder, which must have rootLayout and
 * resources set before build().
 */
package ru.rambler.buyticket.presentation.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.SeatSelection;

/**
 * Binds the bar under a seat picker: the number of chosen tickets, the total (the full price
 * struck through when a discount applies) and the pay button. The button goes on with the order
 * when tickets are chosen and reports that none are otherwise.
 */
public final class TicketsInfoAndPayBinder {
    private final TextView countTextView;
    private final TextView priceTextView;
    private final TextView oldPriceTextView;
    private final PriceFormatter formatter;
    private ActionListener listener;
    private int ticketCount;

    private TicketsInfoAndPayBinder(ViewGroup rootLayout, Resources resources) {
        countTextView = rootLayout.findViewById(R.id.text_view_tickets_count);
        priceTextView = rootLayout.findViewById(R.id.price_text_view);
        oldPriceTextView = rootLayout.findViewById(R.id.old_price_text_view);
        // The strike-through flag is OR-ed into the existing paint flags once here, so every text
        // set on this view later shows crossed out.
        oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        formatter = new PriceFormatter(resources);
        // The default DebounceOperator window of 500 ms lets only the first tap of a burst reach
        // BinderCallback, which is created with this binder.
        RxView.clicks(rootLayout.findViewById(R.id.button_pay)).compose(new DebounceOperator<Void>()).subscribe(BinderCallback.create(this));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * total is the full price and discountedTotal is the amount to pay. For example, 1000 and 800
     * show 800 with a struck-through 1000. Equal totals hide the old price, and so does a
     * discounted total above the full one.
     */
    public void updateSummary(int ticketCount, double total, double discountedTotal, Resources localizedResources) {
        this.ticketCount = ticketCount;
        countTextView.setText(localizedResources.getQuantityString(R.plurals.ticket_counter, ticketCount, ticketCount));
        priceTextView.setText(formatter.formatPrice(discountedTotal));
        oldPriceTextView.setText(formatter.formatPrice(total));
        oldPriceTextView.setVisibility(discountedTotal < total ? View.VISIBLE : View.GONE);
    }

    /**
     * A click before setListener does nothing; a stored count of zero or less takes the onBuyClick
     * branch.
     */
    void onPayClicked() {
        if (listener == null) return;
        if (ticketCount > 0) listener.onNextClick();
        else listener.onBuyClick();
    }

    public interface ActionListener {
        void onNextClick();

        void onBuyClick();
    }

    public static final class Builder {
        private ViewGroup rootLayout;
        private Resources resources;

        public Builder rootLayout(ViewGroup rootLayout) {
            this.rootLayout = rootLayout;
            return this;
        }

        public Builder resources(Resources resources) {
            this.resources = resources;
            return this;
        }

        /** The summary shows roubles only, so the payment details change nothing. */
        public Builder paymentInfo(SeatSelection paymentInfo) {
            return this;
        }

        /**
         * Fields are passed on as they stand, so a null rootLayout fails at the constructor's
         * first findViewById.
         */
        public TicketsInfoAndPayBinder build() {
            return new TicketsInfoAndPayBinder(rootLayout, resources);
        }
    }
}
