/*
 * Holds a Serializable named place with latitude, longitude, radius and address, set through the
 * nested Builder; the radius is kept but has no getter here.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Location2 implements Serializable {

    private String name;
    /**
     * Stored as plain doubles with no range check; a coordinate never set reads as 0.0.
     */
    private double latitude;
    private double longitude;
    private double radius;
    private String address;

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public static class Builder {

        private Location2 location;

        public Builder() {
            super();
            location = new Location2();
        }

        public Builder setName(String name) {
            location.name = name;
            return this;
        }

        public Builder setLatitude(double latitude) {
            location.latitude = latitude;
            return this;
        }

        public Builder setAddress(String address) {
            location.address = address;
            return this;
        }

        public Builder setLongitude(double longitude) {
            location.longitude = longitude;
            return this;
        }

        public Builder setRadius(double radius) {
            location.radius = radius;
            return this;
        }

        /**
         * Returns the one instance the builder was created with, so each build call on the same
         * builder gives the same object.
         */
        public Location2 build() {
            return location;
        }
    };
}
