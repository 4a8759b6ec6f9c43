/*
 * Checkout item wrapping a CharSequence, so styled text such as spans can be kept, with view type
 * 13 and a fluent Builder.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class CharSequenceItem extends CheckoutItem {

    private CharSequence text;

    private CharSequenceItem() {

    }

    @Override
    public int getViewType() {
        return 13;
    }

    public CharSequence getText() {
        return text;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private CharSequenceItem item = new CharSequenceItem();

        private Builder() {

        }

        /**
         * The reference is kept as given, so a mutable CharSequence changed later shows the change
         * through getText.
         */
        public Builder setText(CharSequence text) {
            item.text = text;
            return this;
        }

        public CharSequenceItem build() {
            return item;
        }
    }

}
