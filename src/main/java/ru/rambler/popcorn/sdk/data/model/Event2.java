/*
 * Holds one event, of a kind given by EventType, as a ModelInfo subclass that EventBuilder fills
 * and the getters read. Many setter and getter pairs share a field whose declared name differs
 * from the value it carries, such as setYear and getYear both using duration, so a new accessor
 * must reuse the field its partner already uses. EventBuilder writes straight into one Event2, and
 * build returns that same instance with no copy and no checks for missing values. EventType
 * supplies the Gson wire names and display labels for the event kinds.
 */
package ru.rambler.popcorn.sdk.data.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.dto.MovieTimeStatus;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResultType;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public class Event2 extends ModelInfo implements Item {

    // Events travel Java-serialized (Schedule in fragment arguments), so the field names stay; the
    // accessors name what EventMapper stores in each field.
    private int duration;
    private String title2;
    /**
     * Holds the value written by setLength and returned by getLength.
     */
    private int ageRating;
    /**
     * Holds the horizontal poster URL; the genre text is kept in thumbnailUrl.
     */
    private String genre;
    private String country;
    /**
     * Holds the release date text from setReleaseDateText; the poster URL itself is kept in
     * trailerUrl.
     */
    private String posterUrl;
    private String thumbnailUrl;
    /**
     * Holds the poster URL from setPosterUrl, while the trailer URL is kept in rating.
     */
    private String trailerUrl;
    /**
     * Holds the feature poster URL.
     */
    private String language;
    private String rating;
    private String description;
    /**
     * Holds the cast text from setCast, not an original title.
     */
    private String originalTitle;
    private EventType type;
    /**
     * Holds the age label read by getAge, as free text rather than a number.
     */
    private String slug;
    private String[] tags;
    private String[] actors;
    private MovieTimeStatus status;
    private DateTime startDate;
    private DateTime endDate;
    private DateTime releaseDate;
    private DateTime premiereDate;
    private String subtitle;
    private double score;

    /**
     * Reads duration, which setYear fills; an event built without setYear reports year 0.
     */
    public int getYear() {
        return duration;
    }

    public String getDirector() {
        return title2;
    }

    public int getLength() {
        return ageRating;
    }

    public String getDescription() {
        return description;
    }

    public String getTrailerUrl() {
        return rating;
    }

    public String getCast() {
        return originalTitle;
    }

    /**
     * Returns the text stored by setReleaseDateText, backed by the posterUrl field.
     */
    @Deprecated
    public String getReleaseDateText() {
        return posterUrl;
    }

    public String getGenre() {
        return thumbnailUrl;
    }

    public String getPosterUrl() {
        return trailerUrl;
    }

    public String getAge() {
        return slug;
    }

    public MovieTimeStatus getStatus() {
        return status;
    }

    public String getHorizontalPosterUrl() {
        return genre;
    }

    public EventType getType() {
        return type;
    }

    public String[] getTags() {
        return tags;
    }

    public String[] getActors() {
        return actors;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public DateTime getReleaseDate() {
        return releaseDate;
    }

    public DateTime getPremiereDate() {
        return premiereDate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * An unset score reads as 0.0, the same as a real zero score.
     */
    public double getScore() {
        return score;
    }

    public String getFeaturePosterUrl() {
        return language;
    }

    /**
     * Mutates a single Event2 in place: each setter writes one field and returns this for
     * chaining, and build returns that same object, so setters called after build still change the
     * event already handed out.
     */
    public static class EventBuilder {
        private final Event2 event;

        public EventBuilder() {
            event = new Event2();
        }

        /**
         * Wraps an existing event instead of a fresh one, so setters here modify the caller's
         * instance directly rather than a copy.
         */
        public EventBuilder(Event2 event) {
            this.event = event;
        }

        public EventBuilder setYear(int year) {
            event.duration = year;

            return this;
        }

        /**
         * Stores into title2, not the inherited title field; setTitle is the one that writes
         * title.
         */
        public EventBuilder setDirector(String director) {
            event.title2 = director;

            return this;
        }

        public EventBuilder setLength(int length) {
            event.ageRating = length;

            return this;
        }

        public EventBuilder setDescription(String description) {
            event.description = description;

            return this;
        }

        public EventBuilder setHorizontalPosterUrl(String horizontalPosterUrl) {
            event.genre = horizontalPosterUrl;

            return this;
        }

        public EventBuilder setCountry(String country) {
            event.country = country;

            return this;
        }

        public EventBuilder setTrailerUrl(String trailerUrl) {
            event.rating = trailerUrl;

            return this;
        }

        public EventBuilder setCast(String cast) {
            event.originalTitle = cast;

            return this;
        }

        public EventBuilder setReleaseDateText(String releaseDateText) {
            event.posterUrl = releaseDateText;

            return this;
        }

        public EventBuilder setGenre(String genre) {
            event.thumbnailUrl = genre;

            return this;
        }

        public EventBuilder setPosterUrl(String posterUrl) {
            event.trailerUrl = posterUrl;

            return this;
        }

        public EventBuilder setType(EventType type) {
            event.type = type;

            return this;
        }

        public EventBuilder setFeaturePosterUrl(String featurePosterUrl) {
            event.language = featurePosterUrl;

            return this;
        }

        public EventBuilder setAge(String age) {
            event.slug = age;

            return this;
        }

        /**
         * Writes the inherited ModelInfo title field, which is the event's display title; title2
         * holds the director.
         */
        public EventBuilder setTitle(String title) {
            event.title = title;

            return this;
        }

        /**
         * Stores the search result type in the inherited meta field.
         */
        public EventBuilder setCategory(SearchResultType type) {
            event.meta = type;

            return this;
        }

        /**
         * The event id goes into the inherited code field, so code holds this number for events
         * built here.
         */
        public EventBuilder setCode(int code) {
            event.code = code;

            return this;
        }

        public EventBuilder setTags(String[] tags) {
            event.tags = tags;

            return this;
        }

        public EventBuilder setActors(String[] actors) {
            event.actors = actors;

            return this;
        }

        public EventBuilder setStatus(MovieTimeStatus status) {
            event.status = status;

            return this;
        }

        public EventBuilder setStartDate(DateTime startDate) {
            event.startDate = startDate;

            return this;
        }

        public EventBuilder setEndDate(DateTime endDate) {
            event.endDate = endDate;

            return this;
        }

        public EventBuilder setReleaseDate(DateTime releaseDate) {
            event.releaseDate = releaseDate;

            return this;
        }

        public EventBuilder setPremiereDate(DateTime premiereDate) {
            event.premiereDate = premiereDate;

            return this;
        }

        public EventBuilder setSubtitle(String subtitle) {
            event.subtitle = subtitle;

            return this;
        }

        public EventBuilder setScore(double score) {
            event.score = score;

            return this;
        }

        /**
         * Returns the builder's own instance, so calling build twice gives the same object.
         */
        public Event2 build() {
            return event;
        }

    }

    public enum EventType {
        /**
         * Gson deserializes a type string that matches none of these names to null, so getType can
         * return null.
         */
        @SerializedName("sportevent")
        SPORT_EVENT("sportevent", "Спортивное мероприятие"),
        @SerializedName("movie")
        MOVIE("movie", "Фильм"),
        @SerializedName("performance")
        PERFORMANCE("performance", "Спектакль"),
        @SerializedName("concert")
        CONCERT("concert", "Концерт"),
        @SerializedName("event")
        EVENT("event", "Мероприятие");

        private String value;
        private String valueText;

        EventType(String value, String valueText) {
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
}
