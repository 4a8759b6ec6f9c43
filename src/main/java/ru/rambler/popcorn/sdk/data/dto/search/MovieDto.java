/*
 * Carries a movie's descriptive data as Gson reads it from JSON, on top of the id, title and type
 * inherited from SearchItemDto2. Most values stay raw strings, including length, dates and cast,
 * so parsing and formatting fall to whoever reads them; only year, afishaRate and timeStatus are
 * typed. Fields whose key is absent keep Java defaults: null for strings and timeStatus, zero for
 * year and afishaRate.
 */
package ru.rambler.popcorn.sdk.data.dto.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.sdk.domain.dto.MovieTimeStatus;

public class MovieDto extends SearchItemDto2 {

    /**
     * A missing year reads as 0, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("year")
    @Expose
    private int year;
    @SerializedName("director")
    @Expose
    private String director;
    @SerializedName("length")
    @Expose
    private String length;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("trailer")
    @Expose
    private String trailer;
    @SerializedName("cast")
    @Expose
    private String cast;
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    @SerializedName("first_session_date")
    @Expose
    private String firstSessionDate;
    @SerializedName("last_session_date")
    @Expose
    private String lastSessionDate;
    @SerializedName("genre")
    @Expose
    private String genre;
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("horizontal_poster")
    @Expose
    private String horizontalPoster;
    @SerializedName("time_status")
    @Expose
    private MovieTimeStatus timeStatus;

    @SerializedName("verdict")
    private String verdict;
    @SerializedName("afisha_rate")

    private double afishaRate;
    @SerializedName("feature_poster")

    private String featurePoster;

    public int getYear() {
        return year;
    }

    public String getDirector() {
        return director;
    }

    public String getLength() {
        return length;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getCast() {
        return cast;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getGenre() {
        return genre;
    }

    public String getPoster() {
        return poster;
    }

    public String getAge() {
        return age;
    }

    public String getHorizontalPoster() {
        return horizontalPoster;
    }

    public MovieTimeStatus getTimeStatus() {
        return timeStatus;
    }

    public String getFirstSessionDate() {
        return firstSessionDate;
    }

    public String getLastSessionDate() {
        return lastSessionDate;
    }

    public String getVerdict() {
        return verdict;
    }

    public double getAfishaRate() {
        return afishaRate;
    }

    public String getFeaturePoster() {
        return featurePoster;
    }
}
