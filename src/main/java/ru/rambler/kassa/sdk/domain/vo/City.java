/*
 * ORMLite row in the "cities" table, keyed by id, built through CityBuilder and marked as the
 * current city by activate or deactivate. The id alone decides equality and hashing, and it also
 * forms the cache-key suffixes and the invalid check.
 */
package ru.rambler.kassa.sdk.domain.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.rambler.kassa.sdk.domain.Item;

@DatabaseTable(tableName = "cities")
public class City implements Cloneable, Item {

    @DatabaseField(columnName = "name")
    private String name;
    /**
     * Primary key; isInvalid, equals, hashCode and both suffix methods rely on it, and 0 means no
     * usable city.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;
    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "current")
    private boolean current;
    @DatabaseField(columnName = "timestamp")
    private long timestamp;
    @DatabaseField(columnName = "latitude")
    private double latitude;
    @DatabaseField(columnName = "longitude")
    private double longitude;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Records the moment in epoch milliseconds, so timestamp tells when this city last became
     * current; deactivate leaves it unchanged.
     */
    public void activate() {
        current = true;
        timestamp = System.currentTimeMillis();
    }

    public void deactivate() {
        current = false;
    }

    public boolean isCurrent() {
        return current;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isTypeOne() {
        return 1 == type;
    }

    /**
     * Uses the doubles' default string forms; for example, longitude 37.6 and latitude 55.7 give
     * "lng=37.6&lat=55.7".
     */
    public String toCoordinatesParam() {
        return "lng=" + longitude + "&lat=" + latitude;
    }

    /** The city's part of a cached list's key, after the list's URL path. */
    public String getUrlSuffix() {
        return "?city_id=" + id;
    }

    /** The city's part of a cached key that has no URL path. */
    public String getKeySuffix() {
        return "_" + id;
    }

    /**
     * Null and an id of 0 both count as invalid, so a City built without withId is invalid.
     */
    public static boolean isInvalid(City city) {
        return city == null || city.getId() == 0;
    }

    /**
     * Each with* call writes into one City instance, and build returns that same instance, so
     * calls made after build still change it.
     */
    public static class CityBuilder {

        private City city;

        public CityBuilder() {
            city = new City();
        }

        /**
         * Starts from a shallow Object.clone copy, leaving the given city untouched; because City
         * is Cloneable, the catch is not reached, and a null argument throws NullPointerException.
         */
        public CityBuilder(City city) {
            try {
                this.city = (City) city.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        public CityBuilder withName(String name) {
            city.name = name;
            return this;
        }

        public CityBuilder withId(int id) {
            city.id = id;
            return this;
        }

        public CityBuilder withTimestamp(long timestamp) {
            city.timestamp = timestamp;
            return this;
        }

        public CityBuilder withType(int type) {
            city.type = type;
            return this;
        }

        public CityBuilder withCurrent(boolean current) {
            city.current = current;
            return this;
        }

        public CityBuilder withLatitude(double latitude) {
            city.latitude = latitude;
            return this;
        }

        public CityBuilder withLongitude(double longitude) {
            city.longitude = longitude;
            return this;
        }

        public City build() {
            return city;
        }
    }

    /**
     * Only the id counts, so two cities with the same id but different names or coordinates are
     * equal and share a hash bucket.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof City && ((City) object).getId() == id;
    }

}
