/*
 * Serializable record with a code, a name and a value; only code and value have getters. The
 * nested builder fills the three fields on one ContactInfo.
 */
package ru.rambler.popcorn.sdk.data.profile;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private String code;
    private String name;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public static class ContactInfoBuilder {
        /**
         * build returns this same object each time, so calling a setter after build changes the
         * instance already handed out.
         */
        private ContactInfo info = new ContactInfo();

        public ContactInfoBuilder withCode(String code) {
            info.code = code;
            return this;
        }

        public ContactInfoBuilder withName(String name) {
            info.name = name;
            return this;
        }

        public ContactInfoBuilder withValue(String value) {
            info.value = value;
            return this;
        }

        public ContactInfo build() {
            return info;
        }
    }

}
