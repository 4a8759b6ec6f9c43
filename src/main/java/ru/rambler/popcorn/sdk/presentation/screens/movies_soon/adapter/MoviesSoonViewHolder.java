/*
 * Wraps one movie row and delegates to an injected poster binder. The constructor binds the view
 * and click listener once, and bindMovie fills the row for each position.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.binders.NowEventItemPosterBinder;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class MoviesSoonViewHolder extends RecyclerView.ViewHolder {
    public NowEventItemPosterBinder binder;

    public MoviesSoonViewHolder(View view, EventListener listener) {
        super(view);
        // binder is null until this injection, so the injection must come before bind.
        ComponentHolder.getComponent().inject(this);
        binder.bind(view, listener);
    }

    public void bindMovie(Event2 movie) {
        binder.bindMovie(movie);
    }
}
