/*
 * Titled checkout item with view type 7; its Builder fills the inherited title and subtitle and
 * leaves the selected flag false.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class LinkItem extends TitledItem {

    private LinkItem() {

    }

    @Override
    public int getViewType() {
        return 7;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private LinkItem item = new LinkItem();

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
         * Returns the instance made with the builder; a second call yields the same LinkItem.
         */
        public LinkItem build() {
            return item;
        }
    }
}
