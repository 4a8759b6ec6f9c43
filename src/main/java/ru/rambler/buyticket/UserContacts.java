/*
 * Holds the buyer's e-mail, phone and name, set only through Builder, and compares contacts by the
 * value of all three fields.
 */
package ru.rambler.buyticket;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The buyer's contacts for an order; equal when e-mail, phone and name are all equal.
 */
public class UserContacts implements Serializable {

    private String email;
    private String phone;
    private String name;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserContacts)) return false;
        UserContacts that = (UserContacts) o;
        // TextUtils.equals treats two nulls as equal, so two contacts built without any setter
        // call are equal.
        return TextUtils.equals(email, that.email) && TextUtils.equals(phone, that.phone)
                && TextUtils.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, giving (e*31+p)*31+n; with all three fields null the hash is 0,
        // which stays consistent with equals above.
        return ((email == null ? 0 : email.hashCode()) * 31 + (phone == null ? 0 : phone.hashCode())) * 31
                + (name == null ? 0 : name.hashCode());
    }

    public static class Builder {

        /**
         * Each setter writes into this one instance and build returns that same instance, so a
         * setter called after build changes the object already handed out.
         */
        private final UserContacts contacts = new UserContacts();

        public Builder setEmail(String email) {
            contacts.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            contacts.phone = phone;
            return this;
        }

        public Builder setName(String name) {
            contacts.name = name;
            return this;
        }

        public UserContacts build() {
            return contacts;
        }
    }
}
