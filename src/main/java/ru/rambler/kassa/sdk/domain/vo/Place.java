/*
 * ORMLite row in the "place" table for a venue, built through PlaceBuilder, that also produces
 * display text: a metro label or address, a full address line, share text and distance strings. A
 * distance comes either from the stored distance field or from the geo repository reached through
 * SdkComponentHolder, depending on which coordinates are non-zero. getPlaceType maps the stored
 * type string onto PlaceType, falling back to DEFAULT for anything unrecognised.
 */
package ru.rambler.kassa.sdk.domain.vo;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.Item;

@DatabaseTable(tableName = "place")
public class Place implements Item {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String type;
    @DatabaseField
    private String title;
    @DatabaseField
    private String address;
    @DatabaseField
    private double lat;
    @DatabaseField
    private double lng;
    @DatabaseField
    private String metro;
    @DatabaseField
    private String phone;
    @DatabaseField
    private double distance;
    @DatabaseField
    private String url;
    @DatabaseField
    private boolean isVvvtEnabled;
    @DatabaseField
    private long firstSessionDate;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVvvtEnabled() {
        return isVvvtEnabled;
    }

    public long getFirstSessionDate() {
        return firstSessionDate;
    }

    /**
     * A null or empty metro gives the address; otherwise it gives the prefixed metro label.
     */
    public String getMetroOrAddress() {
        return TextUtils.isEmpty(metro) ? address : getMetroLabel();
    }

    /**
     * A null or empty metro is returned as it is; a metro that already begins with the prefix is
     * kept, and any other metro gets the prefix added, so the prefix never appears twice.
     */
    public String getMetroLabel() {
        return TextUtils.isEmpty(metro) ? metro : metro.startsWith("\u043c. ") ? metro : "\u043c. " + metro;
    }

    /**
     * Appends the delimiter and metro label only when metro is non-empty. Example: address "A",
     * metro "M" and delimiter ", " give "A, " followed by the label for "M"; without a metro, just
     * "A". A null address is concatenated as the text "null".
     */
    public String getFullAddress(final String delimeter) {
        String metroAddress = TextUtils.isEmpty(metro) ? "" : delimeter + getMetroLabel();
        return address + metroAddress;
    }

    /**
     * Title, a newline, then the full address joined with ", ", then a newline and the url only
     * when url is non-empty; the title must be non-null for the StringBuilder constructor.
     */
    public StringBuilder toShareText() {
        StringBuilder text = new StringBuilder(title);
        text.append("\n").append(getFullAddress(", "));
        if (!TextUtils.isEmpty(url)) {
            text.append("\n").append(url);
        }
        return text;
    }

    // Falls back to the stored distance unless both coordinates are known.
    public int getDistance() {
        // The cast truncates toward zero, so a stored 1234.9 becomes 1234.
        int newDistance = (int) distance;
        // Both coordinates must be non-zero here, whereas calculateDistance queries the repository
        // when either one is.
        if (lat != 0 && lng != 0) {
            newDistance = SdkComponentHolder.getComponent().getGeoRepository().distanceMeters(lat, lng);
        }
        return newDistance;
    }

    public String getFormattedDistance() {
        return formatDistance(getDistance());
    }

    /**
     * Gives 0 when both coordinates are zero and never reads the stored distance field.
     */
    public int calculateDistance() {
        int newDistance = 0;
        if (lat != 0 || lng != 0) {
            newDistance = SdkComponentHolder.getComponent().getGeoRepository().distanceMeters(lat, lng);
        }
        return newDistance;
    }

    public String getFormattedCalculatedDistance() {
        return formatDistance(calculateDistance());
    }

    /**
     * Returns null for zero or negative distances. From 1000 up, integer division keeps whole
     * thousands with the second suffix, so 1500 and 1999 both give "1" plus that suffix, while 999
     * gives "999" plus the first suffix.
     */
    private String formatDistance(final int distance) {
        String distanceInfo = null;
        if (distance > 0) {
            String units = " \u043c";
            int unitsValue = distance;
            if (unitsValue >= 1000) {
                unitsValue /= 1000;
                units = " \u043a\u043c";
            }
            distanceInfo = unitsValue + units;
        }
        return distanceInfo;
    }

    public PlaceType getPlaceType() {
        return parsePlaceType(type);
    }

    /**
     * Exact, case-sensitive match against each PlaceType's str(); null, empty or unknown values
     * give DEFAULT. It reads no instance state.
     */
    public PlaceType parsePlaceType(final String eventType) {
        if (!TextUtils.isEmpty(eventType)) {
            for (PlaceType type : PlaceType.values()) {
                if (type.str().equals(eventType)) {
                    return type;
                }
            }
            return PlaceType.DEFAULT;
        }
        return PlaceType.DEFAULT;
    }

    /**
     * Each with* call writes into one Place, and build returns that instance rather than a copy.
     */
    public static class PlaceBuilder {

        private Place place;

        public PlaceBuilder() {
            place = new Place();
        }

        public PlaceBuilder withId(int id) {
            place.id = id;
            return this;
        }

        public PlaceBuilder withType(String type) {
            place.type = type;
            return this;
        }

        public PlaceBuilder withTitle(String title) {
            place.title = title;
            return this;
        }

        public PlaceBuilder withAddress(String address) {
            place.address = address;
            return this;
        }

        public PlaceBuilder withLat(double lat) {
            place.lat = lat;
            return this;
        }

        public PlaceBuilder withLng(double lng) {
            place.lng = lng;
            return this;
        }

        public PlaceBuilder withMetro(String metro) {
            place.metro = metro;
            return this;
        }

        public PlaceBuilder withPhone(String phone) {
            place.phone = phone;
            return this;
        }

        public PlaceBuilder withDistance(double distance) {
            place.distance = distance;
            return this;
        }

        public PlaceBuilder withUrl(String url) {
            place.url = url;
            return this;
        }

        public PlaceBuilder withFirstSessionDate(long firstSessionDate) {
            place.firstSessionDate = firstSessionDate;
            return this;
        }

        public PlaceBuilder withVvvtEnabled(boolean isVvvtEnabled) {
            place.isVvvtEnabled = isVvvtEnabled;
            return this;
        }

        public Place build() {
            return place;
        }
    }

    public enum PlaceType {

        CINEMA("cinema"), THEATRE("theatre"), DEFAULT("default"), CONCERT_HALL("concerthall"), SPORT_BUILDING("sportbuilding");

        private String value;

        PlaceType(String value) {
            this.value = value;
        }

        public String str() {
            return value;
        }
    }
}
