/*
 * Content group tied to one Venue, reporting a type match when that venue is a cinema.
 */
package ru.rambler.popcorn.sdk.data.content;

import ru.rambler.popcorn.sdk.data.model.Venue;

public class CinemaContent extends ContentGroup {
    private Venue cinema;

    @Override
    public boolean matchesType() {
        // Needs a venue set through withCinema first; with a null cinema, this dereference throws
        // NullPointerException.
        return cinema.getType() == Venue.VenueType.CINEMA;
    }

    public Venue getCinema() {
        return cinema;
    }

    public static class CinemaContentBuilder {
        /**
         * Wraps a single instance, and build returns that same object each time, so a later
         * withCinema also changes anything already built.
         */
        private CinemaContent cinemaContent = new CinemaContent();

        public CinemaContentBuilder withCinema(Venue cinema) {
            cinemaContent.cinema = cinema;
            return this;
        }

        public CinemaContent build() {
            return cinemaContent;
        }
    }
}
