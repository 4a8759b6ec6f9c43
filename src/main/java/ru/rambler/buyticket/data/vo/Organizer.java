/*
 * Holds an organizer's name, e-mail, phone and website, each set through the nested Builder and
 * read through its own getter.
 */
package ru.rambler.buyticket.data.vo;

public class Organizer implements DataObject {

    private String name;
    private String email;
    private String phone;
    private String website;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public static class Builder {

        private Organizer organizer;

        /**
         * Each builder owns exactly one Organizer, created here, so a fresh builder is needed for
         * each separate organizer.
         */
        public Builder() {
            super();
            organizer = new Organizer();
        }

        public Builder setName(String name) {
            organizer.name = name;
            return this;
        }

        public Builder setEmail(String email) {
            organizer.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            organizer.phone = phone;
            return this;
        }

        public Builder setWebsite(String website) {
            organizer.website = website;
            return this;
        }

        /**
         * Unset values stay null; build returns the one instance made in the constructor, so
         * setters called afterwards still change it.
         */
        public Organizer build() {
            return organizer;
        }
    }
}
