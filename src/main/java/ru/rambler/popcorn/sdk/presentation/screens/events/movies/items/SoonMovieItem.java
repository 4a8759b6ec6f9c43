/*
 * Wraps one Event2 as an upcoming-movie row; 3 is accepted only by SoonMoviesAdapter and makes
 * MoviesAdapter throw.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.items;

import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.data.model.Event2;

public class SoonMovieItem extends ValueHolder {
    private final Event2 movie;

    public SoonMovieItem(Event2 movie) {
        super(3);
        this.movie = movie;
    }

    public Event2 getMovie() {
        return movie;
    }
}
