/*
 * Receives the coming-soon movies to show, taken from the first page of results.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.model.Event2;

public interface MoviesSoonView extends StringProvider {
    void showMovies(List<Event2> movies);
}
