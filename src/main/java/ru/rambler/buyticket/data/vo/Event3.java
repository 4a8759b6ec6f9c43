/*
 * Describes an event with its texts, links, venue contacts, schedule, pricing and age limit,
 * created through the nested Builder. The event kind is stored as a raw key string and turned into
 * an EventType only when getType is called, by matching the key against each constant's str value.
 * A Contact can be read, but the Builder has no setter for it, so it stays null for events built
 * here. Several stored values, such as the URLs, capacity and duration, have no getter in this
 * class.
 */
package ru.rambler.buyticket.data.vo;

import android.text.TextUtils;

public class Event3 implements DataObject {

    private int id;
    private String title;
    private String subtitle;
    /**
     * Kept as given; an unknown or mistyped key is not rejected here but is later read as DEFAULT.
     */
    private String typeKey;
    private int capacity;
    private int duration;
    private String imageUrl;
    private String websiteUrl;
    private String ticketsUrl;
    private String mapUrl;
    private String description;
    private String venueName;
    private String address;
    private String city;
    private String phone;
    private String email;
    private String website;
    private Contact2 schedule;
    private PersonName pricing;
    private Contact contact;
    private int ageLimit;
    private String notes;

    public Contact getContact() {
        return contact;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getAddress() {
        return address;
    }

    public Contact2 getSchedule() {
        return schedule;
    }

    public PersonName getPricing() {
        return pricing;
    }

    /**
     * Reads only its argument, not the stored typeKey, so it can classify any key. Matching is
     * exact and case-sensitive: "movie" gives MOVIE, "Movie" or "film" give DEFAULT, and null or
     * "" skip the loop and give DEFAULT as well.
     */
    public EventType parseType(String typeKey) {
        EventType result = EventType.DEFAULT;

        if (!TextUtils.isEmpty(typeKey)) {
            for (EventType type : EventType.values()) {
                // The first constant whose string equals the key wins; the strings are distinct,
                // so at most one can match, and the literal "default" maps to DEFAULT through the
                // loop.
                if (type.str().equals(typeKey)) {
                    result = type;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * The type is parsed anew on each call, so nothing is cached.
     */
    public EventType getType() {
        return parseType(typeKey);
    }

    /**
     * Each constant carries the lowercase key string it is matched against in parseType.
     */
    public enum EventType {
        SPORT_EVENT("sportevent"),
        MOVIE("movie"),
        PERFORMANCE("performance"),
        CONCERT("concert"),
        EVENT("event"),
        DEFAULT("default");

        private String value;

        EventType(String value) {
            this.value = value;
        }

        public String str() {
            return this.value;
        }
    }

    public static class Builder {

        private Event3 event;

        public Builder() {
            super();
            event = new Event3();
        }

        public Builder setId(int id) {
            event.id = id;
            return this;
        }

        public Builder setTypeKey(String typeKey) {
            event.typeKey = typeKey;
            return this;
        }

        public Builder setTitle(String title) {
            event.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            event.subtitle = subtitle;
            return this;
        }

        public Builder setCapacity(int capacity) {
            event.capacity = capacity;
            return this;
        }

        public Builder setDuration(int duration) {
            event.duration = duration;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            event.imageUrl = imageUrl;
            return this;
        }

        public Builder setWebsiteUrl(String url) {
            event.websiteUrl = url;
            return this;
        }

        public Builder setTicketsUrl(String ticketsUrl) {
            event.ticketsUrl = ticketsUrl;
            return this;
        }

        public Builder setMapUrl(String url) {
            event.mapUrl = url;
            return this;
        }

        public Builder setDescription(String description) {
            event.description = description;
            return this;
        }

        public Builder setVenueName(String venueName) {
            event.venueName = venueName;
            return this;
        }

        public Builder setAddress(String address) {
            event.address = address;
            return this;
        }

        public Builder setCity(String city) {
            event.city = city;
            return this;
        }

        public Builder setPhone(String phone) {
            event.phone = phone;
            return this;
        }

        public Builder setEmail(String email) {
            event.email = email;
            return this;
        }

        public Builder setWebsite(String website) {
            event.website = website;
            return this;
        }

        public Builder setSchedule(Contact2 schedule) {
            event.schedule = schedule;
            return this;
        }

        public Builder setPricing(PersonName pricing) {
            event.pricing = pricing;
            return this;
        }

        public Builder setAgeLimit(int ageLimit) {
            event.ageLimit = ageLimit;
            return this;
        }

        public Builder setNotes(String notes) {
            event.notes = notes;
            return this;
        }

        /**
         * Returns the single instance made in the constructor; setters called after build keep
         * changing that same event.
         */
        public Event3 build() {
            return event;
        }
    };
}
