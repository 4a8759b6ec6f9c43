/*
 * Base for checkout summaries: a subclass's compute reads the presenter and accumulates price,
 * value and seat count through the add methods and then stores its text. Because the add methods
 * accumulate, totals only reflect one compute run per object.
 */
package ru.rambler.buyticket.presentation.utils.pricing;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;

public abstract class SummaryBase {
    protected CheckoutState presenter;

    private double totalPrice;

    private double totalValue;

    private int seatCount;

    private String text;

    protected SummaryBase(CheckoutState presenter) {
        this.presenter = presenter;
    }

    protected void addPrice(double price) {
        totalPrice += price;
    }

    protected void addValue(long value) {
        totalValue += value;
    }

    protected void addSeats(int seatCount) {
        this.seatCount += seatCount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSeatCount() {
        return seatCount;
    }

    /**
     * Package-private so that only SummaryFactory in this package triggers computation.
     */
    abstract void compute();
}
