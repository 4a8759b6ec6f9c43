/*
 * Checkout item holding a currency, a double amount and an editable flag, with the fixed view type
 * 2; because the constructor is private, instances come only from its Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class AmountItem extends CheckoutItem {

    private String currency;

    private double amount;

    private boolean editable;

    private AmountItem() {

    }

    @Override
    public int getViewType() {
        return 2;
    }

    public String getCurrency() {
        return currency;
    }


    public double getAmount() {
        return amount;
    }

    public boolean isEditable() {
        return editable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Fields left unset keep Java defaults: currency null, amount 0.0, editable false.
         */
        private AmountItem item = new AmountItem();

        private Builder() {

        }

        public Builder setCurrency(String currency) {
            item.currency = currency;
            return this;
        }

        public Builder setEditable(boolean editable) {
            item.editable = editable;
            return this;
        }

        public Builder setAmount(double amount) {
            item.amount = amount;
            return this;
        }

        /**
         * Returns the builder's single instance, not a copy.
         */
        public AmountItem build() {
            return item;
        }
    }
}
