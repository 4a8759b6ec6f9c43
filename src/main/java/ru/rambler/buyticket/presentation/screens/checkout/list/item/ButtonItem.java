/*
 * Titled checkout item with view type 5; its Builder writes the title and subtitle fields it
 * inherits from TitledItem.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class ButtonItem extends TitledItem {

    private ButtonItem() {

    }

    @Override
    public int getViewType() {
        return 5;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private ButtonItem item = new ButtonItem();

        private Builder() {

        }

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            item.subtitle = subtitle;
            return this;
        }

        /**
         * Each call returns the same instance, so setters used after build() alter the item
         * already built.
         */
        public ButtonItem build() {
            return item;
        }
    }
}
