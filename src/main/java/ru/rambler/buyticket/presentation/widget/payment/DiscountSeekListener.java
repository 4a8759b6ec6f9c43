/*
 * Connects a DiscreteSeekBar to PaymentView's discount listener. Each slider position picks the
 * seat at that index in the payment's seat list, and that seat's name is reported.
 */
package ru.rambler.buyticket.presentation.widget.payment;

import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.presentation.widget.DiscreteSeekBar;

final class DiscountSeekListener implements DiscreteSeekBar.PositionListener {

    private final PaymentView paymentView;
    private final PaymentType item;

    private DiscountSeekListener(PaymentView paymentView, PaymentType item) {
        this.paymentView = paymentView;
        this.item = item;
    }

    public static DiscreteSeekBar.PositionListener of(PaymentView paymentView, PaymentType item) {
        return new DiscountSeekListener(paymentView, item);
    }

    @Override
    public void onPositionChanged(int position) {
        // The field is read at callback time, so a listener set after the slider was built still
        // gets changes. Position indexes getSeats because PaymentView builds the slider values
        // from that list in order.
        if (paymentView.discountChangeListener != null) {
            paymentView.discountChangeListener.onDiscountChanged(item.getSeats().get(position).getName());
        }
    }
}
