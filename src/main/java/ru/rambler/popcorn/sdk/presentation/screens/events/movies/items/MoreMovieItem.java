/*
 * Row for the "more movies" tile: 4 selects MoreMovieViewHolder in SoonMoviesAdapter, and count
 * feeds its plural text.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.items;

import ru.rambler.kassa.base.ValueHolder;

public class MoreMovieItem extends ValueHolder {
    private final int count;

    public MoreMovieItem(int count) {
        super(4);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
