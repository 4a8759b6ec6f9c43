/*
 * Checkout item carrying a single note string, with view type 10, created through a Builder
 * because the constructor is private.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class NoteItem extends CheckoutItem {

    private String note;

    private NoteItem() {

    }

    @Override
    public int getViewType() {
        return 10;
    }

    public String getNote() {
        return note;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private NoteItem item = new NoteItem();

        private Builder() {

        }

        /**
         * Null is stored as it is, and getNote then returns null.
         */
        public Builder setNote(String note) {
            item.note = note;
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public NoteItem build() {
            return item;
        }
    }
}
