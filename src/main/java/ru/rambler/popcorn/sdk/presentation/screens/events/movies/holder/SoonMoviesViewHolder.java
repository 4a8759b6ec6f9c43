/*
 * Hosts the horizontal upcoming-movies strip as one row of the main list. The constructor sets up
 * the inner RecyclerView and its SoonMoviesAdapter once. Each bind then hands the MovieListItem's
 * rows to that adapter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesScreen;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.adapter.SoonMoviesAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.items.MovieListItem;

public class SoonMoviesViewHolder extends BaseViewHolder {
    private final SoonMoviesAdapter adapter;

    @BindView(R.id.movies_soon_list)
    RecyclerView soonRecyclerView;

    public SoonMoviesViewHolder(View itemView, MoviesScreen screen) {
        super(itemView);
        // Must precede the setup below, since soonRecyclerView is null until ButterKnife fills it.
        ButterKnife.bind(this, itemView);

        // Horizontal and not reversed, so the first row sits at the start edge.
        LinearLayoutManager llm = new LinearLayoutManager(soonRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        soonRecyclerView.setLayoutManager(llm);
        soonRecyclerView.setNestedScrollingEnabled(true);

        adapter = new SoonMoviesAdapter(screen);
        soonRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(Object model) {
        MovieListItem item = (MovieListItem) model;
        bindList(item);
    }

    public void bindList(MovieListItem soonListItem) {
        // Rows whose value is not 3 or 4 make the inner adapter throw when it creates their
        // holder.
        adapter.setItems(soonListItem.getMovies());
    }
}
