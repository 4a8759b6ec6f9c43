/*
 * Shows one current movie poster in the main list. The injected binder is wired once to the view
 * and the listener, and each bind then hands the MovieItem's Event2 to it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.view.View;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.binders.EventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.MovieItem;

public class EventPosterViewHolder extends BaseViewHolder {
    EventItemPosterBinder binder;

    public EventPosterViewHolder(View view, EventListener listener) {
        super(view);
        // Must run before binder.bind below, because binder is assigned only by injection and
        // would otherwise still be null.
        ComponentHolder.getComponent().inject(this);
        binder.bind(view, listener);
    }

    @Override
    public void bind(Object model) {
        // Any model other than MovieItem fails here with ClassCastException.
        MovieItem item = (MovieItem) model;
        bindPoster(item);
    }

    public void bindPoster(MovieItem movieItem) {
        binder.bindMovie(movieItem.getMovie());
    }
}
