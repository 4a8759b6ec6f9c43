/*
 * Carries one event as parsed from JSON. It covers film-style data (age, length, director, cast,
 * posters, trailer) as well as sport data (host and guest clubs, sport type, tournament). Unlike
 * the other mapped types here, its fields carry @SerializedName but no @Expose, so a Gson built to
 * read only exposed fields would leave every field at its default. It is nested in schedule,
 * section and sport items, and the DTO does no parsing of its values.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.SerializedName;

public class EventDto {

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    /**
     * Age and length arrive as strings rather than numbers, so callers must format or parse them.
     */
    @SerializedName("age")
    private String age;

    @SerializedName("length")
    private String length;

    /**
     * Primitive int, so a missing year reads as 0.
     */
    @SerializedName("year")
    private int year;

    @SerializedName("director")
    private String director;

    @SerializedName("cast")
    private String cast;

    @SerializedName("description")
    private String description;

    @SerializedName("genre")
    private String genre;

    /**
     * Date values are kept as the raw strings from the payload; no date parsing happens here.
     */
    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("poster")
    private String poster;

    @SerializedName("horizontal_poster")
    private String horizontalPoster;

    @SerializedName("url")
    private String url;

    @SerializedName("trailer")
    private String trailer;

    @SerializedName("first_session_date")
    private String firstSessionDate;

    @SerializedName("last_session_date")
    private String lastSessionDate;

    /**
     * Club objects are null when the payload lacks the key.
     */
    @SerializedName("host_club")
    private HostClubDto hostClub;

    @SerializedName("guest_club")
    private GuestClubDto guestClub;

    /**
     * Primitive int, so it reads as 0 when the key is absent.
     */
    @SerializedName("sport_type_id")
    private int sportTypeId;

    @SerializedName("sport_type_name")
    private String sportTypeName;

    @SerializedName("time_status")
    private MovieTimeStatus timeStatus;

    @SerializedName("tournament")
    private TournamentDto tournament;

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

    public String getLength() {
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

    public HostClubDto getHostClub() {
        return hostClub;
    }

    public GuestClubDto getGuestClub() {
        return guestClub;
    }

    public int getSportTypeId() {
        return sportTypeId;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public MovieTimeStatus getTimeStatus() {
        return timeStatus;
    }

    public TournamentDto getTournament() {
        return tournament;
    }
}
