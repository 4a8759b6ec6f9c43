/*
 * Holds one serializable goods line (SKU, title, count, description and note) that can only be
 * created through the nested builder, because the no-argument constructor is private. Equality and
 * hashing use only sku and count, so two items that differ only in title or note compare equal.
 * toString produces the display line.
 */
package ru.rambler.buyticket.data.vo.goods;

import java.io.Serializable;

public class GoodsItem implements Serializable {

    private String sku;
    private String title;
    private int count;
    private String description;
    private String note;

    @SuppressWarnings("unused")
    private GoodsItem() {
    }

    @Override
    public String toString() {
        // A count of exactly 1 shows only the title; any other count, including 0, appends it,
        // e.g. title "Popcorn" with count 2 gives "Popcorn, 2 шт.".
        return count == 1 ?
                title :
                title + ", " + count + " шт.";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsItem goods = (GoodsItem) o;

        // sku is dereferenced without a null check, so it must be set before equals or hashCode is
        // called; title, description and note play no part.
        return count == goods.count && sku.equals(goods.sku);
    }

    @Override
    public int hashCode() {
        int result = sku.hashCode();
        result = 31 * result + count;
        return result;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public static GoodsItemBuilder builder() {
        return new GoodsItemBuilder();
    }

    public String getSku() {
        return sku;
    }

    public int getCount() {
        return count;
    }

    public static class GoodsItemBuilder {

        private GoodsItem item;

        private GoodsItemBuilder() {
            item = new GoodsItem();
        }

        public GoodsItemBuilder sku(String sku) {
            item.sku = sku;
            return this;
        }


        public GoodsItemBuilder title(String title) {
            item.title = title;
            return this;
        }

        public GoodsItemBuilder count(int count) {
            item.count = count;
            return this;
        }

        public GoodsItemBuilder description(String description) {
            item.description = description;
            return this;
        }

        public GoodsItemBuilder note(String note) {
            item.note = note;
            return this;
        }

        /**
         * Returns the same instance the builder has been filling, so setter calls made on this
         * builder after build() still change the returned item.
         */
        public GoodsItem build() {
            return item;
        }
    }

}
