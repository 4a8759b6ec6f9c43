/*
 * ORMLite row in the "events" table describing a movie, performance, concert or sport event,
 * filled through EventBuilder. The type is kept as a raw string: getEventType turns it into an
 * EventType, falling back to DEFAULT for anything unrecognised, while isSupportedType checks a raw
 * string against the four string constants. Tournament and both clubs are foreign fields, so an
 * events row stores their ids, not their data.
 */
package ru.rambler.kassa.sdk.domain.vo;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.dto.MovieTimeStatus;

@DatabaseTable(tableName = "events")
public class Event implements Item {

    /**
     * As an ORMLite foreign field, only the Tournament's id value is stored in this row; a queried
     * Event gets a Tournament holding just that id unless it is refreshed.
     */
    @DatabaseField(foreign = true)
    private Tournament tournament;
    /**
     * Primary key, so no two event rows share an id.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField()
    private String type;
    @DatabaseField()
    private String title;
    @DatabaseField()
    private String age;
    @DatabaseField()
    private int length;
    @DatabaseField()
    private int year;
    @DatabaseField()
    private String director;
    @DatabaseField()
    private String cast;
    @DatabaseField()
    private String description;
    @DatabaseField()
    private String genre;
    @DatabaseField()
    private String releaseDate;
    @DatabaseField()
    private String poster;
    @DatabaseField()
    private String horizontalPoster;
    @DatabaseField()
    private String url;
    @DatabaseField()
    private String trailer;
    @DatabaseField()
    private String firstSessionDate;
    @DatabaseField()
    private String lastSessionDate;
    /**
     * HostClub's id is its title, so this column holds the host club's title; guestClub below
     * likewise stores the guest club's title.
     */
    @DatabaseField(foreign = true)
    private HostClub hostClub;
    @DatabaseField(foreign = true)
    private GuestClub guestClub;
    @DatabaseField()
    private int sportTypeId;
    @DatabaseField()
    private String sportTypeName;
    @DatabaseField()
    private MovieTimeStatus timeStatus;

    /**
     * These strings equal the str() values of the matching EventType constants, so a raw type
     * accepted by isSupportedType also parses to a non-DEFAULT EventType.
     */
    public static String SPORT_EVENT_TYPE = "sportevent";
    public static String MOVIE_TYPE = "movie";
    public static String PERFORMANCE_TYPE = "performance";
    public static String CONCERT_TYPE = "concert";

    public Tournament getTournament() {
        return tournament;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAge() {
        return age;
    }

    public int getLength() {
        return length;
    }

    public int getYear() {
        return year;
    }

    public String getDirector() {
        return director;
    }

    public String getCast() {
        return cast;
    }

    public String getDescription() {
        return description;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getPoster() {
        return poster;
    }

    public String getHorizontalPoster() {
        return horizontalPoster;
    }

    public String getUrl() {
        return url;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getFirstSessionDate() {
        return firstSessionDate;
    }

    public String getLastSessionDate() {
        return lastSessionDate;
    }

    public HostClub getHostClub() {
        return hostClub;
    }

    public GuestClub getGuestClub() {
        return guestClub;
    }

    public int getSportTypeId() {
        return sportTypeId;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    /**
     * Starts from the title and appends a newline plus the url only when url is non-empty. The
     * title must be non-null, because the StringBuilder(String) constructor throws on null.
     * Example: title "Film" with url "u" gives "Film\nu"; with a null or empty url, just "Film".
     */
    public StringBuilder toShareText() {
        StringBuilder text = new StringBuilder(title);
        if (url != null && !url.isEmpty()) {
            text.append("\n").append(url);
        }
        return text;
    }

    /**
     * Matches exactly and case-sensitively against each constant's str(), so "movie" gives MOVIE
     * while "Movie", null, an empty string or an unknown value give DEFAULT. It reads no instance
     * state.
     */
    public EventType parseType(String eventType) {
        if (!TextUtils.isEmpty(eventType)) {
            for (EventType type : EventType.values()) {
                if (type.str().equals(eventType)) {
                    return type;
                }
            }
            return EventType.DEFAULT;
        }
        return EventType.DEFAULT;
    }

    /**
     * Recomputed on every call from the stored type string.
     */
    public EventType getEventType() {
        return parseType(type);
    }

    /**
     * Accepts only the four constant strings; "default" and null return false, even though
     * parseType maps them to DEFAULT.
     */
    public static boolean isSupportedType(final String eventType) {
        return CONCERT_TYPE.equals(eventType) ||
                MOVIE_TYPE.equals(eventType) ||
                PERFORMANCE_TYPE.equals(eventType) ||
                SPORT_EVENT_TYPE.equals(eventType);
    }

    /**
     * Each with* call writes into the single Event made by the constructor, and build returns that
     * instance itself, so a builder reused after build keeps changing the built event.
     */
    public static class EventBuilder {
        private Event event;

        public EventBuilder() {
            event = new Event();
        }

        public EventBuilder withTournament(Tournament tournament) {
            event.tournament = tournament;
            return this;
        }

        public EventBuilder withId(int id) {
            event.id = id;
            return this;
        }

        public EventBuilder withType(String type) {
            event.type = type;
            return this;
        }

        public EventBuilder withTitle(String title) {
            event.title = title;
            return this;
        }

        public EventBuilder withAge(String age) {
            event.age = age;
            return this;
        }

        public EventBuilder withLength(int length) {
            event.length = length;
            return this;
        }

        public EventBuilder withYear(int year) {
            event.year = year;
            return this;
        }

        public EventBuilder withDirector(String director) {
            event.director = director;
            return this;
        }

        public EventBuilder withCast(String cast) {
            event.cast = cast;
            return this;
        }

        public EventBuilder withDescription(String description) {
            event.description = description;
            return this;
        }

        public EventBuilder withGenre(String genre) {
            event.genre = genre;
            return this;
        }

        public EventBuilder withReleaseDate(String releaseDate) {
            event.releaseDate = releaseDate;
            return this;
        }

        public EventBuilder withPoster(String poster) {
            event.poster = poster;
            return this;
        }

        public EventBuilder withHorizontalPoster(String horizontalPoster) {
            event.horizontalPoster = horizontalPoster;
            return this;
        }

        public EventBuilder withUrl(String url) {
            event.url = url;
            return this;
        }

        public EventBuilder withTrailer(String trailer) {
            event.trailer = trailer;
            return this;
        }

        public EventBuilder withFirstSessionDate(String firstSessionDate) {
            event.firstSessionDate = firstSessionDate;
            return this;
        }

        public EventBuilder withLastSessionDate(String lastSessionDate) {
            event.lastSessionDate = lastSessionDate;
            return this;
        }

        public EventBuilder withHostClub(HostClub hostClub) {
            event.hostClub = hostClub;
            return this;
        }

        public EventBuilder withGuestClub(GuestClub guestClub) {
            event.guestClub = guestClub;
            return this;
        }

        public EventBuilder withSportTypeId(int sportTypeId) {
            event.sportTypeId = sportTypeId;
            return this;
        }

        public EventBuilder withSportTypeName(String sportTypeName) {
            event.sportTypeName = sportTypeName;
            return this;
        }

        public EventBuilder withTimeStatus(MovieTimeStatus timeStatus) {
            event.timeStatus = timeStatus;
            return this;
        }

        public Event build() {
            return event;
        }
    }

    /**
     * Constant order does not affect parsing, because lookup is by str() value; DEFAULT also
     * serves as the fallback for unknown input.
     */
    public enum EventType {
        SPORT_EVENT("sportevent"), MOVIE("movie"), PERFORMANCE("performance"), CONCERT("concert"), DEFAULT("default");

        private String value;

        EventType(String value) {
            this.value = value;
        }

        public String str() {
            return value;
        }
    }
}
