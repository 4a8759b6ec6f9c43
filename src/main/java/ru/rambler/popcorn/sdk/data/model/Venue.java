/*
 * Holds a place where events run, with coordinates, contact details, type, and opening and update
 * times, on top of the code, title and meta fields it inherits from ModelInfo. VenueBuilder fills
 * it either from scratch or by wrapping an existing Venue, writing straight into that one instance
 * and returning it from build with no copy or checks. The active flag is the exception: it has no
 * builder setter and is changed only through setActive on the Venue itself. VenueType supplies the
 * Gson wire names and display labels for the kind of venue.
 */
package ru.rambler.popcorn.sdk.data.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResultType;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public class Venue extends ModelInfo implements Item {

    /**
     * Latitude and longitude default to 0.0 when the builder never sets them, so a venue without
     * coordinates looks the same as one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String phone;
    private String address;
    private String website;
    private VenueType type;
    private String description;
    private String imageUrl;
    private String metroStation;
    private String timezone;
    private DateTime updatedTime;
    private DateTime openTime;
    private DateTime closeTime;
    private DateTime createdTime;
    /**
     * Starts false for every new Venue, since VenueBuilder has no setter for it; only setActive
     * changes it.
     */
    private boolean active;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMetroStation() {
        return metroStation;
    }

    public String getPhone() {
        return phone;
    }

    public VenueType getType() {
        return type;
    }

    public String getTimezone() {
        return timezone;
    }

    public DateTime getUpdatedTime() {
        return updatedTime;
    }

    public DateTime getOpenTime() {
        return openTime;
    }

    public DateTime getCloseTime() {
        return closeTime;
    }

    public DateTime getCreatedTime() {
        return createdTime;
    }

    public enum VenueType {
        @SerializedName("cinema")
        CINEMA("cinema", "Кинотеатр"),

        @SerializedName("theatre")
        THEATRE("theatre", "Театр"),

        @SerializedName("museum")
        MUSEUM("museum", "Музей"),

        @SerializedName("concerthall")
        CONCERT_HALL("concerthall", "Концертный зал"),

        @SerializedName("sportbuilding")
        SPORT_BUILDING("sportbuilding", "Спортивный центр");

        private String value;
        private String valueText;

        VenueType(String value, String valueText) {
            this.value = value;
            this.valueText = valueText;
        }

        public String getValue() {
            return value;
        }

        public String getValueText() {
            return valueText;
        }
    }
    public boolean isActive() {
        return active;
    }
    /**
     * The only mutator on Venue outside the builder, so it can change an instance after build has
     * returned it.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
    /**
     * Setters return this for chaining and write into the one venue held here, so build returns
     * the same object each time and later setter calls still change it.
     */
    public static class VenueBuilder {
        private final Venue venue;

        public VenueBuilder() {
            venue = new Venue();
        }

        /**
         * Wraps the given venue instead of a fresh one, so changes land on the caller's instance.
         */
        public VenueBuilder(Venue venue) {
            this.venue = venue;
        }

        /**
         * The venue id goes into the inherited code field.
         */
        public VenueBuilder setCode(int code) {
            venue.code = code;

            return this;
        }

        /**
         * Stores the organizer in the inherited title field, so title holds the organizer for
         * venues built here while the venue's own name goes to name.
         */
        public VenueBuilder setOrganizer(String organizer) {
            venue.title = organizer;

            return this;
        }

        /**
         * Stores the search result type in the inherited meta field.
         */
        public VenueBuilder setCategory(SearchResultType type) {
            venue.meta = type;

            return this;
        }

        public VenueBuilder setName(String name) {
            venue.name = name;

            return this;
        }

        public VenueBuilder setLatitude(double latitude) {
            venue.latitude = latitude;

            return this;
        }

        public VenueBuilder setLongitude(double longitude) {
            venue.longitude = longitude;

            return this;
        }

        public VenueBuilder setAddress(String address) {
            venue.address = address;

            return this;
        }

        public VenueBuilder setPhone(String phone) {
            venue.phone = phone;

            return this;
        }

        public VenueBuilder setDescription(String description) {
            venue.description = description;

            return this;
        }

        public VenueBuilder setImageUrl(String imageUrl) {
            venue.imageUrl = imageUrl;

            return this;
        }

        public VenueBuilder setMetroStation(String metroStation) {
            venue.metroStation = metroStation;

            return this;
        }

        public VenueBuilder setTimezone(String timezone) {
            venue.timezone = timezone;

            return this;
        }

        public VenueBuilder setType(VenueType type) {
            venue.type = type;

            return this;
        }

        public VenueBuilder setWebsite(String website) {
            venue.website = website;

            return this;
        }

        public VenueBuilder setUpdatedTime(DateTime updatedTime) {
            venue.updatedTime = updatedTime;

            return this;
        }

        public VenueBuilder setOpenTime(DateTime openTime) {
            venue.openTime = openTime;

            return this;
        }

        public VenueBuilder setCloseTime(DateTime closeTime) {
            venue.closeTime = closeTime;

            return this;
        }

        public VenueBuilder setCreatedTime(DateTime createdTime) {
            venue.createdTime = createdTime;

            return this;
        }

        public Venue build() {
            return venue;
        }
    }
}
