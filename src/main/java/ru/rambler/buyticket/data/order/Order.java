/*
 * Gson-mapped order with an id and its item list, built step by step through OrderBuilder.
 */
package ru.rambler.buyticket.data.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

    @SerializedName("id")
    private String orderId;
    @SerializedName("items")
    private List<OrderItem> items;

    private Order() {
    }

    public static OrderBuilder builder() {
        return new OrderBuilder();
    }

    public static class OrderBuilder {
        /**
         * Any field left unset keeps its default of null, and every build call returns this one
         * instance.
         */
        private Order order = new Order();

        private OrderBuilder() {
        }

        public OrderBuilder setOrderId(String orderId) {
            order.orderId = orderId;
            return this;
        }

        /**
         * The list is kept by reference.
         */
        public OrderBuilder setItems(List<OrderItem> items) {
            order.items = items;
            return this;
        }

        public Order build() {
            return order;
        }
    }
}
