/*
 * Gson-mapped combo set whose nested groups reuse the Order shape; instances come only from the
 * builder, which fills one object and hands it back.
 */
package ru.rambler.buyticket.data.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboSet {

    @SerializedName("id")
    private int comboSetId;
    @SerializedName("count")
    private int count;
    @SerializedName("combo_set_groups")
    private List<Order> groups;

    private ComboSet() {
    }

    public static ComboSetBuilder builder() {
        return new ComboSetBuilder();
    }

    public static class ComboSetBuilder {
        /**
         * build returns this same object rather than a copy, so setters called after build still
         * alter it.
         */
        private ComboSet comboSet = new ComboSet();

        private ComboSetBuilder() {
        }

        public ComboSetBuilder setComboSetId(int comboSetId) {
            comboSet.comboSetId = comboSetId;
            return this;
        }

        public ComboSetBuilder setCount(int count) {
            comboSet.count = count;
            return this;
        }

        /**
         * The list is stored as given, not copied.
         */
        public ComboSetBuilder setGroups(List<Order> groups) {
            comboSet.groups = groups;
            return this;
        }

        public ComboSet build() {
            return comboSet;
        }
    }
}
