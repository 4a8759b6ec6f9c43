/*
 * Checkout item holding a double min and max, with view type 3, set through a fluent Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class RangeItem extends CheckoutItem {

    /**
     * No ordering is enforced: setMin(10) followed by setMax(5) leaves min 10 and max 5 unchanged.
     */
    private double min, max;

    private RangeItem() {

    }

    @Override
    public int getViewType() {
        return 3;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RangeItem item = new RangeItem();

        private Builder() {

        }

        public Builder setMin(double min) {
            item.min = min;
            return this;
        }

        public Builder setMax(double max) {
            item.max = max;
            return this;
        }

        /**
         * Returns the one instance the builder created.
         */
        public RangeItem build() {
            return item;
        }
    }
}
