/*
 * Adds to MvpView2 the two calls the movies screen answers: showItems, which takes a list of
 * ValueHolder rows, and showEmpty3.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.kassa.base.ValueHolder;

public interface MoviesView extends MvpView2 {
    void showItems(List<ValueHolder> items);

    void showEmpty3();
}
