/*
 * Serializable named group of goods items, created through its nested builder. toString joins each
 * item's display line, and each line is followed by the platform line separator. Equality and
 * hashing compare code and the item list but not title.
 */
package ru.rambler.buyticket.data.vo.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsList implements Serializable {

    private String code;
    private String title;
    private List<GoodsItem> items;

    @SuppressWarnings("unused")
    private GoodsList() {
    }

    @Override
    public String toString() {

        // A null or empty list gives an empty string rather than a bare separator.
        if (items == null || items.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();
        // With two items the result is "A" + sep + "B" + sep, so a trailing separator always
        // remains.
        for (GoodsItem item : items) {
            builder.append(item.toString())
                    .append(System.getProperty("line.separator"));
        }

        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsList that = (GoodsList) o;

        // code is dereferenced without a null check and must be set before comparing or hashing;
        // item lists are compared with null-safe List equality.
        if (!code.equals(that.code)) return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public static GoodsListBuilder builder() {
        return new GoodsListBuilder();
    }

    public String getCode() {
        return code;
    }

    public List<GoodsItem> getItems() {
        return items;
    }

    public static class GoodsListBuilder {

        private GoodsList group;

        private GoodsListBuilder() {
            group = new GoodsList();
        }

        public GoodsListBuilder code(String code) {
            group.code = code;
            return this;
        }

        public GoodsListBuilder title(String title) {
            group.title = title;
            return this;
        }

        public GoodsListBuilder items(List<GoodsItem> items) {
            group.items = items;
            return this;
        }

        public GoodsList build() {
            return group;
        }
    }
}
