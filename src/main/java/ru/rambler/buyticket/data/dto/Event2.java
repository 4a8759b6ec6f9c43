/*
 * Describes one event read from JSON. It holds common fields such as title, description, posters
 * and session dates, plus optional host and guest club objects and a sport type id and name. All
 * fields carry @Expose, so they are still read when Gson is built to require that annotation.
 * Getters return the stored values as they are.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event2 {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Age and length arrive as strings, not numbers, so any arithmetic on them needs parsing by
     * the caller.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("length")
    private String length;
    /**
     * year is an int, so a missing key leaves it at 0.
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
     * Release and session dates are kept as raw strings in whatever format the JSON holds; they
     * are not parsed here.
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
    @SerializedName("url")
    private String url;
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
     * host_club and guest_club are nested objects that stay null when absent, so callers must
     * check them before calling their getters.
     */
    @Expose
    @SerializedName("host_club")
    private HostClub2 hostClub;
    @Expose
    @SerializedName("guest_club")
    private GuestClub2 guestClub;
    /**
     * sport_type_id is an int that falls back to 0 when its key is missing, while sport_type_name
     * stays null in that case.
     */
    @Expose
    @SerializedName("sport_type_id")
    private int sportTypeId;
    @Expose
    @SerializedName("sport_type_name")
    private String sportTypeName;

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

    public HostClub2 getHostClub() {
        return hostClub;
    }

    public GuestClub2 getGuestClub() {
        return guestClub;
    }

    public int getSportTypeId() {
        return sportTypeId;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }
}
