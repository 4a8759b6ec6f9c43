/*
 * Checkout item holding a header and a caption string, with view type 15, filled in through a
 * Builder because the constructor is private.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class CaptionItem extends CheckoutItem {

    private String header;

    private String caption;

    private CaptionItem() {

    }

    @Override
    public int getViewType() {
        return 15;
    }

    public String getCaption() {
        return caption;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private CaptionItem item = new CaptionItem();

        private Builder() {

        }

        public Builder setHeader(String header) {
            item.header = header;
            return this;
        }

        /**
         * Stores the argument in caption; null is accepted and is later returned unchanged by
         * getCaption.
         */
        public Builder setCaption(String text) {
            item.caption = text;
            return this;
        }

        /**
         * Returns the single instance created with the builder.
         */
        public CaptionItem build() {
            return item;
        }
    }

}
