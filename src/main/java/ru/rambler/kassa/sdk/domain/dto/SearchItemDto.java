/*
 * Holds one search hit in a single flat shape that merges the venue fields of PlaceDto with the
 * event fields of EventDto, plus a tournament. Gson fills only the keys present in a hit, so any
 * missing key leaves its field null, 0, 0.0 or false. The type string comes straight from the JSON
 * and is not checked here. Unlike EventDto, every field here carries @Expose.
 */
package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchItemDto {

    /**
     * Venue-side fields, matching the keys and types used in PlaceDto.
     */
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("metro")
    private String metro;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Reads as false when is_vvvt_enabled is missing, as in PlaceDto.
     */
    @Expose
    @SerializedName("is_vvvt_enabled")
    private boolean vvvtEnabled;

    /**
     * Nested tournament object; null when the hit has none.
     */
    @Expose
    @SerializedName("tournament")
    private TournamentDto tournament;

    /**
     * Primitive id, so it reads as 0 when absent and cannot tell a missing id apart from an id of
     * 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * From here on, the fields repeat EventDto's keys and types, except that time_status has no
     * counterpart in this class.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("length")
    private String length;

    /**
     * The year reads as 0 when absent.
     */
    @Expose
    @SerializedName("year")
    private int year;

    @Expose
    @SerializedName("director")
    private String director;

    @Expose
    @SerializedName("cast")
    private String cast;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("genre")
    private String genre;

    /**
     * Dates stay as raw strings; nothing here parses them.
     */
    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    @Expose
    @SerializedName("poster")
    private String poster;

    @Expose
    @SerializedName("horizontal_poster")
    private String horizontalPoster;

    @Expose
    @SerializedName("trailer")
    private String trailer;

    @Expose
    @SerializedName("first_session_date")
    private String firstSessionDate;

    @Expose
    @SerializedName("last_session_date")
    private String lastSessionDate;

    /**
     * The club objects use the same HostClubDto and GuestClubDto types as EventDto.
     */
    @Expose
    @SerializedName("host_club")
    private HostClubDto hostClub;

    @Expose
    @SerializedName("guest_club")
    private GuestClubDto guestClub;

    /**
     * sport_type_id reads as 0 when missing.
     */
    @Expose
    @SerializedName("sport_type_id")
    private int sportTypeId;

    @Expose
    @SerializedName("sport_type_name")
    private String sportTypeName;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMetro() {
        return metro;
    }

    public String getPhone() {
        return phone;
    }

    public double getDistance() {
        return distance;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVvvtEnabled() {
        return vvvtEnabled;
    }

    public TournamentDto getTournament() {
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
}
