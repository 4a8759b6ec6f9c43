/*
 * Checkout item for a person's contact data: first and last name, phone, email and a double
 * rating, with view type 0. Instances come only from the Builder, which writes the private fields
 * directly and returns its single instance from build().
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.item;

public class ContactItem extends CheckoutItem {

    private String firstName;

    private String lastName;

    private String phone;

    private String email;

    /**
     * No range is enforced; an unset rating reads as 0.0.
     */
    private double rating;

    private ContactItem() {

    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public double getRating() {
        return rating;
    }

    public String getEmail() {
        return email;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Created with the builder; setters may be called in any order, and strings left unset
         * stay null.
         */
        private ContactItem item = new ContactItem();

        private Builder() {

        }

        public Builder setFirstName(String firstName) {
            item.firstName = firstName;
            return this;
        }

        public Builder setRating(double rating) {
            item.rating = rating;
            return this;
        }

        public Builder setLastName(String lastName) {
            item.lastName = lastName;
            return this;
        }

        public Builder setEmail(String email) {
            item.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            item.phone = phone;
            return this;
        }

        /**
         * Calling build() twice yields the same object.
         */
        public ContactItem build() {
            return item;
        }
    }
}
