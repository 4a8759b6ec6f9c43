/*
 * Shows one upcoming movie poster in the horizontal strip. The injected SoonMoviePosterBinder is
 * wired once to the view and the listener, and each bind passes the SoonMovieItem's Event2 to it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.view.View;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.binders.SoonMoviePosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.SoonMovieItem;

public class SoonMoviePosterViewHolder extends BaseViewHolder {
    SoonMoviePosterBinder binder;

    public SoonMoviePosterViewHolder(View view, EventListener listener) {
        super(view);
        // Has to come before binder.bind, as binder is assigned only by injection.
        ComponentHolder.getComponent().inject(this);
        binder.bind(view, listener);
    }

    @Override
    public void bind(Object model) {
        SoonMovieItem item = (SoonMovieItem) model;
        bindPoster(item);
    }

    public void bindPoster(SoonMovieItem soonMovieItem) {
        binder.bindMovie(soonMovieItem.getMovie());
    }
}
