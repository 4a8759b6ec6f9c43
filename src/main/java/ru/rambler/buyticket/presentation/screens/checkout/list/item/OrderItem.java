/*
 * Checkout item for an ordered line: title, description, int quantity and double price, with view
 * type 4, built through a fluent Builder whose build() returns its single instance.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class OrderItem extends CheckoutItem {

    private String title;
    private String description;
    private int quantity;
    /**
     * Held exactly as passed; nothing here links it to quantity, so a total such as 2 × 150.0 =
     * 300.0 is not stored.
     */
    private double price;

    private OrderItem() {

    }

    @Override
    public int getViewType() {
        return 4;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Fields left unset keep defaults: null strings, quantity 0, price 0.0.
         */
        private OrderItem item = new OrderItem();

        private Builder() {

        }

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setPrice(double price) {
            item.price = price;
            return this;
        }

        public Builder setQuantity(int quantity) {
            item.quantity = quantity;
            return this;
        }

        public Builder setDescription(String description) {
            item.description = description;
            return this;
        }

        public OrderItem build() {
            return item;
        }
    }
}
