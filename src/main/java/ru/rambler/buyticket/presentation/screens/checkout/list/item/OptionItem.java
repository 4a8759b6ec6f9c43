/*
 * Checkout item for one option the user can choose: title, subtitle, an optional price, selected,
 * enabled and required flags, and an int position, with view type 9. The price is a boxed Double
 * so that a missing price can be told apart from a zero price, and hasPrice reports which case
 * holds.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class OptionItem extends CheckoutItem {

    private String title;

    private String subtitle;

    /**
     * Stays null until the builder's setPrice is called; setPrice(0) makes it 0.0 and hasPrice
     * true.
     */
    private Double price;

    /**
     * All three default to false when not set.
     */
    private boolean selected, enabled, required;

    private int position;

    private OptionItem() {

    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Double getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }


    /**
     * Tests presence only, so a price of 0.0 still counts as a price.
     */
    public boolean hasPrice() {
        return price != null;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private OptionItem item = new OptionItem();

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
         * The double argument is autoboxed, so this setter cannot bring back the null no-price
         * state.
         */
        public Builder setPrice(double price) {
            item.price = price;
            return this;
        }

        public Builder setSelected(boolean selected) {
            item.selected = selected;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            item.enabled = enabled;
            return this;
        }

        public Builder setRequired(boolean required) {
            item.required = required;
            return this;
        }

        public Builder setPosition(int position) {
            item.position = position;
            return this;
        }

        public OptionItem build() {
            return item;
        }
    }
}
