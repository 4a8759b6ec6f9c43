/*
 * Checkout item with one text string, with view type 14, created through a fluent Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class TextItem extends CheckoutItem {

    private String text;

    private TextItem() {

    }

    @Override
    public int getViewType() {
        return 14;
    }

    public String getText() {
        return text;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private TextItem item = new TextItem();

        private Builder() {

        }

        /**
         * Overwrites any earlier text, so the last call before reading wins.
         */
        public Builder setText(String text) {
            item.text = text;
            return this;
        }

        /**
         * Returns the builder's instance, not a copy.
         */
        public TextItem build() {
            return item;
        }
    }
}
