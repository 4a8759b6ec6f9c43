/*
 * Checkout item pairing a name with an int count and a double price, with view type 1, assembled
 * through a fluent Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class DetailItem extends CheckoutItem {

    private String name;

    private int count;

    /**
     * The price is stored exactly as given and is not combined with count in this class.
     */
    private double price;

    private DetailItem() {

    }

    @Override
    public int getViewType() {
        return 1;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * One instance per builder; build() returns it without copying.
         */
        private DetailItem item = new DetailItem();

        private Builder() {

        }

        public Builder setName(String name) {
            item.name = name;
            return this;
        }

        public Builder setPrice(double price) {
            item.price = price;
            return this;
        }

        public Builder setCount(int count) {
            item.count = count;
            return this;
        }

        public DetailItem build() {
            return item;
        }
    }
}
