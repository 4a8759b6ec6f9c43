/*
 * Address value filled field by field through AddressBuilder, which writes straight into one
 * Address2 it creates up front and hands back from build. Country, city and street can be read
 * back; building is only stored.
 */
package ru.rambler.kassa.sdk.domain.vo;

import java.io.Serializable;

public class Address2 implements Serializable {

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    private String country;
    private String city;
    private String street;
    private String building;

    public static class AddressBuilder {

        /**
         * The builder creates this object once. Every with* call changes it, and build returns it
         * without copying, so later with* calls still change an address already returned.
         */
        private Address2 result = new Address2();

        public AddressBuilder withCountry(String country) {
            result.country = country;
            return this;
        }

        public AddressBuilder withCity(String city) {
            result.city = city;
            return this;
        }

        public AddressBuilder withStreet(String street) {
            result.street = street;
            return this;
        }

        public AddressBuilder withBuilding(String building) {
            result.building = building;
            return this;
        }

        public Address2 build() {
            return result;
        }

    }
}
