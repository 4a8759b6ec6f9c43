/*
 * Checkout item with an int level, a label and an enabled flag, with view type 8, built through a
 * fluent Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class FlagItem extends CheckoutItem {

    /**
     * Any int is accepted; nothing here bounds the level.
     */
    private int level;

    private String label;

    private boolean enabled;

    private FlagItem() {

    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Setter calls write into this one instance, so build() returns it with whatever was set
         * and every other field at its default.
         */
        private FlagItem item = new FlagItem();

        private Builder() {

        }

        public Builder setLabel(String label) {
            item.label = label;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            item.enabled = enabled;
            return this;
        }

        public Builder setLevel(int level) {
            item.level = level;
            return this;
        }

        public FlagItem build() {
            return item;
        }
    }
}
