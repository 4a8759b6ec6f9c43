/*
 * Checkout item pairing an int index with a text string, with view type 12, created through its
 * Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class IndexedTextItem extends CheckoutItem {

    /**
     * Kept as given; the builder does not check it against any list position, and it is 0 when
     * unset.
     */
    private int index;

    private String text;

    private IndexedTextItem() {

    }

    @Override
    public int getViewType() {
        return 12;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private IndexedTextItem item = new IndexedTextItem();

        private Builder() {

        }

        public Builder setIndex(int index) {
            item.index = index;
            return this;
        }

        public Builder setText(String text) {
            item.text = text;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a fresh object.
         */
        public IndexedTextItem build() {
            return item;
        }
    }
}
