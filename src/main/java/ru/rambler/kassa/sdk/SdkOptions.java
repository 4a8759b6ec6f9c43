/*
 * Holds switches that the host app sets through Builder. The five content kinds start off and are
 * turned on one by one, while the city picker and vvv start on.
 */
package ru.rambler.kassa.sdk;

/** Which content kinds and screens the SDK shows. */
public class SdkOptions {
    private boolean concerts;
    private boolean theatres;
    private boolean movies;
    private boolean sport;
    private boolean shows;
    /**
     * No setter or builder call changes this field or vvv, so both stay true.
     */
    private boolean cityPicker = true;
    private boolean vvv = true;

    public boolean isConcertsEnabled() {
        return concerts;
    }

    public boolean isTheatresEnabled() {
        return theatres;
    }

    public boolean isMoviesEnabled() {
        return movies;
    }

    public boolean isSportEnabled() {
        return sport;
    }

    public boolean isShowsEnabled() {
        return shows;
    }

    public boolean isCityPickerEnabled() {
        return cityPicker;
    }

    public boolean isVvvEnabled() {
        return vvv;
    }

    public static class Builder {
        /**
         * The builder fills this one instance and build() hands it out, so enable calls made after
         * build still change the returned options, and repeated builds return the same object.
         */
        private final SdkOptions options = new SdkOptions();

        public Builder enableConcerts() {
            options.concerts = true;
            return this;
        }

        public Builder enableTheatres() {
            options.theatres = true;
            return this;
        }

        public Builder enableMovies() {
            options.movies = true;
            return this;
        }

        public Builder enableSport() {
            options.sport = true;
            return this;
        }

        public Builder enableShows() {
            options.shows = true;
            return this;
        }

        public SdkOptions build() {
            return options;
        }
    }
}
