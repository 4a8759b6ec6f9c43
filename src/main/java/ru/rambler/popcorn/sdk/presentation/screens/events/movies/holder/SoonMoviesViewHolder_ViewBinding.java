/*
 * Performs the view lookup behind ButterKnife.bind for SoonMoviesViewHolder and clears it on
 * unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class SoonMoviesViewHolder_ViewBinding implements Unbinder {
    private SoonMoviesViewHolder target;

    public SoonMoviesViewHolder_ViewBinding(SoonMoviesViewHolder target, View source) {
        this.target = target;

        // Throws unless the layout contains R.id.movies_soon_list as a RecyclerView.
        target.soonRecyclerView = Utils.findRequiredViewAsType(source, R.id.movies_soon_list, "field 'soonRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SoonMoviesViewHolder target = this.target;
        // A second unbind throws IllegalStateException, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.soonRecyclerView = null;
    }
}
