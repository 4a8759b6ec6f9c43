/*
 * Outer row holding the upcoming strip's rows, kept by reference; 5 selects SoonMoviesViewHolder,
 * which copies this list into its own adapter on bind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.items;

import java.util.List;

import ru.rambler.kassa.base.ValueHolder;

public class MovieListItem extends ValueHolder {
    private final List<ValueHolder> movies;

    public MovieListItem(List<ValueHolder> movies) {
        super(5);
        this.movies = movies;
    }

    public List<ValueHolder> getMovies() {
        return movies;
    }
}
