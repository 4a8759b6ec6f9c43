/*
 * Serializable concession category with a name, count, price, discount and item list, filled only
 * through its nested builder because the class has no setters. The builder writes straight into
 * the one instance it creates, so build() returns that same object every time.
 */
package ru.rambler.buyticket.data.vo.concessions;

import java.io.Serializable;
import java.util.List;

public class ConcessionCategory implements Serializable {
    private String name;
    private int count;
    private double price;
    private double discount;
    private List<ConcessionCategoryItem2> items;

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public double getPrice() {
        return this.price;
    }

    public double getDiscount() {
        return this.discount;
    }

    public List<ConcessionCategoryItem2> getItems() {
        return this.items;
    }

    public static class ConcessionCategoryBuilder {
        /**
         * Created together with the builder; calling a with method after build() changes the
         * object already returned.
         */
        private ConcessionCategory category = new ConcessionCategory();

        public ConcessionCategoryBuilder withName(String name) {
            this.category.name = name;
            return this;
        }

        public ConcessionCategoryBuilder withCount(int count) {
            this.category.count = count;
            return this;
        }

        public ConcessionCategoryBuilder withPrice(double price) {
            this.category.price = price;
            return this;
        }

        public ConcessionCategoryBuilder withDiscount(double discount) {
            this.category.discount = discount;
            return this;
        }

        public ConcessionCategoryBuilder withItems(List<ConcessionCategoryItem2> items) {
            // Keeps the caller's list by reference with no null substitution, so getItems can
            // return null.
            this.category.items = items;
            return this;
        }

        public ConcessionCategory build() {
            return this.category;
        }
    }
}
