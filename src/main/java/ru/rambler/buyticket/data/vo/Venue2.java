/*
 * Describes a venue by name and address with value equality on both fields. The Builder sets only
 * the name, so address stays null for venues built here and equality then depends on the name
 * alone.
 */
package ru.rambler.buyticket.data.vo;

public class Venue2 implements DataObject {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Venue2 venue = (Venue2) o;

        if (name != null ? !name.equals(venue.name) : venue.name != null) return false;
        // Both sides null counts as a match, so a null address equals only another null address.
        return !(address != null ? !address.equals(venue.address) : venue.address != null);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Example: name "Hall" with a null address gives 31 times the hash of "Hall", matching
        // equals.
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    public static class Builder {

        private Venue2 venue;

        public Builder() {
            super();
            venue = new Venue2();
        }

        public Builder setName(String name) {
            venue.name = name;
            return this;
        }

        public Venue2 build() {
            return venue;
        }
    };
}
