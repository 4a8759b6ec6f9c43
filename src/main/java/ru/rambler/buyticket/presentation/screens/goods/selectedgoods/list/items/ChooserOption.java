/*
 * Holds one selectable goods option for a list row: text, a price, a count with min and max
 * bounds, a unit, a selected count and two display flags. Instances are made only through the
 * nested builder, which fills fields one by one and returns its single instance on build. After
 * that, only count and selectedCount change, through the step methods.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items;

public class ChooserOption extends GoodsItem {

    private String title;
    private String description;
    private double price;
    private int count;
    private int minCount;
    private int maxCount;

    private String unit;
    private int selectedCount;
    private int showCount;
    private int showPrice;

    private ChooserOption() {

    }

    /**
     * Returns 2 only when both showCount and showPrice equal 1, and 3 otherwise; for example,
     * showCount 1 with showPrice 0 gives 3, so the row kind depends on both flags.
     */
    @Override
    public int getType() {
        return showCount == 1 && showPrice == 1 ? 2:3;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getUnit() {
        return unit;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getShowPrice() {
        return showPrice;
    }

    /**
     * Steps count by one with no check here against minCount or maxCount, so any bounds must be
     * applied before calling.
     */
    public void incrementCount() {
        count++;
    }

    public void decrementCount() {
        count--;
    }

    /**
     * Steps selectedCount by one, apart from count and also without bounds checks.
     */
    public void incrementSelectedCount() {
        selectedCount++;
    }

    public void decrementSelectedCount() {
        selectedCount--;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter writes straight into the one option made in the constructor, so build returns
     * that same object each time and later setter calls still change it.
     */
    public static class Builder {

        private ChooserOption option;

        private Builder() {
            option = new ChooserOption();
        }

        public Builder withTitle(String title) {
            option.title = title;
            return this;
        }

        public Builder withDescription(String description) {
            option.description = description;
            return this;
        }

        public Builder withPrice(double price) {
            option.price = price;
            return this;
        }

        public Builder withCount(int count) {
            option.count = count;
            return this;
        }

        public Builder withMinCount(int minCount) {
            option.minCount = minCount;
            return this;
        }

        public Builder withMaxCount(int maxCount) {
            option.maxCount = maxCount;
            return this;
        }

        public Builder withUnit(String unit) {
            option.unit = unit;
            return this;
        }

        public Builder withSelectedCount(int selectedCount) {
            option.selectedCount = selectedCount;
            return this;
        }

        public Builder withShowCount(int showCount) {
            option.showCount = showCount;
            return this;
        }

        public Builder withShowPrice(int showPrice) {
            option.showPrice = showPrice;
            return this;
        }

        public ChooserOption build() {
            return option;
        }
    }

}
