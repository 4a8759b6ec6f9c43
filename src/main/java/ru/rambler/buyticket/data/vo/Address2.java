/*
 * Holds a postal address of country, region, city and street as a Serializable value that is
 * filled only through the nested Builder, and only the street can be read back.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Address2 implements Serializable {

    private String country;
    private String region;
    private String city;
    private String street;

    public String getStreet() {
        return street;
    }

    public static class Builder {

        private Address2 address;

        public Builder() {
            super();
            address = new Address2();
        }

        public Builder setCountry(String country) {
            address.country = country;
            return this;
        }

        public Builder setRegion(String region) {
            address.region = region;
            return this;
        }

        public Builder setCity(String city) {
            address.city = city;
            return this;
        }

        public Builder setStreet(String street) {
            address.street = street;
            return this;
        }

        public Address2 build() {
            // Returns the one instance made in the constructor, so calling a setter after build
            // still changes the address already handed out.
            return address;
        }
    };
}
