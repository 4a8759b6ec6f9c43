/*
 * Performs the view lookup and click wiring behind ButterKnife.bind for MoreMovieViewHolder, and
 * undoes both on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class MoreMovieViewHolder_ViewBinding implements Unbinder {
    private MoreMovieViewHolder target;

    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    private View movieContainer;

    public MoreMovieViewHolder_ViewBinding(final MoreMovieViewHolder target, View source) {
        this.target = target;

        target.moviesNumberText = Utils.findRequiredViewAsType(source, R.id.available_movies_count, "field 'moviesNumberText'", TextView.class);
        movieContainer = Utils.findRequiredView(source, R.id.movie_container, "method 'onMoreClick'");
        // DebouncingOnClickListener drops further clicks until the first one has been processed,
        // so a quick double tap calls onMoreClick once.
        movieContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        MoreMovieViewHolder target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moviesNumberText = null;

        // Removing the listener releases the anonymous class's reference to the holder.
        movieContainer.setOnClickListener(null);
        movieContainer = null;
    }
}
