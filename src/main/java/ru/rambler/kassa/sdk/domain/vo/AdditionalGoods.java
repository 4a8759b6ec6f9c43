/*
 * Value object for an extra purchased item: its name, unit price as a double, and count. It is
 * filled only through the nested Builder because the fields have no setters.
 */
package ru.rambler.kassa.sdk.domain.vo;

import ru.rambler.kassa.sdk.domain.Item;

public class AdditionalGoods implements Item {

    private String name;
    private double price;
    private int count;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    /**
     * Writes straight into the one instance created with the Builder. build returns that same
     * object, so a later with-call still changes goods that were already built.
     */
    public static class Builder {
        private AdditionalGoods goods = new AdditionalGoods();

        public Builder withName(String name) {
            goods.name = name;
            return this;
        }

        public Builder withPrice(double price) {
            goods.price = price;
            return this;
        }

        public Builder withCount(int count) {
            goods.count = count;
            return this;
        }

        public AdditionalGoods build() {
            return goods;
        }
    }
}
