/*
 * Gson-mapped line item pairing an item id with a count, created only through its builder.
 */
package ru.rambler.buyticket.data.order;

import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @SerializedName("id")
    private String itemId;
    /**
     * The count is not checked, so zero or negative values pass through unchanged.
     */
    @SerializedName("count")
    private int count;

    private OrderItem() {
    }

    public static OrderItemBuilder builder() {
        return new OrderItemBuilder();
    }

    public static class OrderItemBuilder {
        /**
         * build hands back this one instance, not a copy.
         */
        private OrderItem item = new OrderItem();

        private OrderItemBuilder() {
        }

        public OrderItemBuilder setItemId(String itemId) {
            item.itemId = itemId;
            return this;
        }

        public OrderItemBuilder setCount(int count) {
            item.count = count;
            return this;
        }

        public OrderItem build() {
            return item;
        }
    }
}
