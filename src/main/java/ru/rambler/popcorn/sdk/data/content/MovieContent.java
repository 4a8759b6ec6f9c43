/*
 * Content group tied to one Event2, reporting a type match when that event is a movie.
 */
package ru.rambler.popcorn.sdk.data.content;

import ru.rambler.popcorn.sdk.data.model.Event2;

public class MovieContent extends ContentGroup {
    private Event2 movie;

    @Override
    public boolean matchesType() {
        // Needs a movie set through withMovie first; if movie is null, this line throws
        // NullPointerException.
        return movie.getType() == Event2.EventType.MOVIE;
    }

    public Event2 getMovie() {
        return movie;
    }

    public static class MovieContentBuilder {
        /**
         * Holds one instance, and build hands back that same object each time, so calling
         * withMovie after build mutates what was already returned.
         */
        private MovieContent movieContent = new MovieContent();

        public MovieContentBuilder withMovie(Event2 movie) {
            movieContent.movie = movie;
            return this;
        }

        public MovieContent build() {
            return movieContent;
        }
    }
}
