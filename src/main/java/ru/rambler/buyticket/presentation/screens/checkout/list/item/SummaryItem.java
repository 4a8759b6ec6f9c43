/*
 * Checkout item holding a label, an int count, a double total, and whole-number discount and tax
 * percentages, with view type 17. Values are filled in through a fluent Builder and read back
 * unchanged by the getters.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class SummaryItem extends CheckoutItem {

    private String label;

    private int count;

    private double total;

    /**
     * Whole-number percent with no range check; nothing here applies it to total, so a total of
     * 200.0 with 10 stays 200.0.
     */
    private int discountPercent;

    /**
     * Like the discount, it is stored but not applied to total.
     */
    private int taxPercent;

    private SummaryItem() {

    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public double getTotal() {
        return total;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getTaxPercent() {
        return taxPercent;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * The single instance returned by build(); numbers left unset stay 0.
         */
        private SummaryItem item = new SummaryItem();

        private Builder() {

        }

        public Builder setLabel(String label) {
            item.label = label;
            return this;
        }

        public Builder setCount(int count) {
            item.count = count;
            return this;
        }

        public Builder setTotal(double total) {
            item.total = total;
            return this;
        }

        public Builder setDiscountPercent(int discountPercent) {
            item.discountPercent = discountPercent;
            return this;
        }

        public Builder setTaxPercent(int taxPercent) {
            item.taxPercent = taxPercent;
            return this;
        }

        public SummaryItem build() {
            return item;
        }
    }
}
