/*
 * A contact record that Gson serializes with an id and a phone number; the nested Builder is the
 * only code here that sets those fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("phone")
    private String phone;

    public static class Builder {
        /**
         * Each Builder owns one ContactInfo from the start, and build returns that same instance.
         * Calling with* after build therefore changes the object already returned, and two build
         * calls give the same object.
         */
        private ContactInfo contact = new ContactInfo();

        public Builder() {
        }

        public Builder withId(String id) {
            contact.id = id;
            return this;
        }

        public Builder withPhone(String phone) {
            contact.phone = phone;
            return this;
        }

        public ContactInfo build() {
            return contact;
        }
    }
}
