/*
 * Describes one Serializable cart line with a quantity, name, description and
 * PromoActionMoreDetails, set through the nested Builder and read through plain getters.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class CartItem implements Serializable {

    /**
     * Defaults to zero when setQuantity is never called; no range is checked, so negative counts
     * are kept as given.
     */
    private int quantity;
    private String name;
    private String description;
    private PromoActionMoreDetails details;

    public int getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public PromoActionMoreDetails getDetails() {
        return details;
    }

    public static class Builder {

        private CartItem cartItem;

        public Builder() {
            super();
            cartItem = new CartItem();
        }

        public Builder setQuantity(int quantity) {
            cartItem.quantity = quantity;
            return this;
        }

        public Builder setName(String name) {
            cartItem.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            cartItem.description = description;
            return this;
        }

        public Builder setDetails(PromoActionMoreDetails details) {
            cartItem.details = details;
            return this;
        }

        /**
         * Returns the instance created in the constructor, so each builder yields one object,
         * shared by every build call.
         */
        public CartItem build() {
            return cartItem;
        }
    }
}
