/*
 * Titled checkout item that reports view type 6; its Builder fills the title and subtitle
 * inherited from TitledItem.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class ActionItem extends TitledItem {

    private ActionItem() {

    }

    @Override
    public int getViewType() {
        return 6;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Created together with the builder; build() returns this same object each time, so
         * setters called afterwards change the built item.
         */
        private ActionItem item = new ActionItem();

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

        public ActionItem build() {
            return item;
        }
    }
}
