/*
 * Wraps one Event2 as a current-movie row; 2 selects EventPosterViewHolder in MoviesAdapter and is
 * accepted nowhere else.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.items;

import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.data.model.Event2;

public class MovieItem extends ValueHolder {
    private final Event2 movie;

    public MovieItem(Event2 movie) {
        super(2);
        this.movie = movie;
    }

    public Event2 getMovie() {
        return movie;
    }
}
