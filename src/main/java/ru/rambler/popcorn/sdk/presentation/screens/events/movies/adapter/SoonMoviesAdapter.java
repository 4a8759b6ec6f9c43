/*
 * Feeds the horizontal upcoming-movies strip nested inside a SoonMoviesViewHolder. It works like
 * MoviesAdapter but accepts only two view types: 3 for an upcoming movie poster, and 4 for the
 * "more movies" placeholder, whose click goes to the screen's onMoreClicked.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.base.BaseViewHolder;
import ru.rambler.kassa.base.ValueHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesScreen;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.MoreMovieViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder;

public class SoonMoviesAdapter extends RecyclerView.Adapter {
    /**
     * A private copy filled by setItems, not the list held by the MovieListItem, so edits to that
     * list show only after the next bind.
     */
    private final List<ValueHolder> items;
    private final MoviesScreen screen;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SoonMoviesAdapter(MoviesScreen screen) {
        super();
        this.screen = screen;
        this.items = new ArrayList<>();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder result;
        // SoonMovieItem passes 3 and MoreMovieItem passes 4 to ValueHolder; a MovieItem (2) or
        // HeaderItem (1) placed in the nested list throws IllegalArgumentException.
        switch (viewType) {
            case 3: // upcoming movie
                result = new SoonMoviePosterViewHolder(inflater.inflate(R.layout.item_movie_soon, parent, false), screen);
                break;
            case 4: // "more movies" placeholder
                // The same screen object serves as MoreMovieListener here and as EventListener for
                // the poster holder above.
                result = new MoreMovieViewHolder(inflater.inflate(R.layout.item_movie_more_placeholder, parent, false), screen);
                break;
            default:
                throw new IllegalArgumentException(String.format("%s not support view type %d", getClass().getName(), viewType));
        }
        return result;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getValue();
    }

    /**
     * Called on each outer bind, so a recycled strip drops its previous rows and redraws
     * completely.
     */
    public void setItems(List<ValueHolder> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
