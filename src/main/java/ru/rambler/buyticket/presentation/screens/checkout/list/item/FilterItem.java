/*
 * Checkout item describing a filter: title, subtitle, a selected flag, a list of float values, a
 * list of option strings, the subset of options marked selected and a maximum selection count,
 * with view type 16. Everything is filled through the Builder, which stores list references
 * directly, and the getters return those same lists.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

import java.util.List;

public class FilterItem extends CheckoutItem {

    private String title;

    private String subtitle;

    private boolean selected;

    /**
     * Lists that were never set stay null rather than empty, so readers see null.
     */
    private List<Float> values;
    private List<String> options, selectedOptions;
    /**
     * Defaults to 0 when not set; the item does not check selectedOptions against this limit or
     * against options.
     */
    private int maxSelection;

    private FilterItem() {

    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<Float> getValues() {
        return values;
    }

    public List<String> getOptions() {
        return options;
    }

    public List<String> getSelectedOptions() {
        return selectedOptions;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    @Override
    public int getViewType() {
        return 16;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private FilterItem item = new FilterItem();

        private Builder() {

        }

        public Builder setValues(List<Float> floats) {
            item.values = floats;
            return this;
        }

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setSelected(boolean selected) {
            item.selected = selected;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            item.maxSelection = maxSelection;
            return this;
        }

        public Builder setOptions(List<String> options) {
            item.options = options;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            item.subtitle = subtitle;
            return this;
        }

        /**
         * Keeps the caller's list as it is, including its order and any duplicates.
         */
        public Builder setSelectedOptions(List<String> set) {
            item.selectedOptions = set;
            return this;
        }

        public FilterItem build() {
            return item;
        }
    }
}
