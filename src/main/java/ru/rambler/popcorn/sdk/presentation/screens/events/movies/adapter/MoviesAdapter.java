/*
 * Feeds the main movies RecyclerView from a list of ValueHolder rows. Each row's getValue is used
 * as its view type. createHolder maps that type to a header holder, a poster holder or a nested
 * horizontal-list holder. bindHolder then passes the row at that position to the holder's bind.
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
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.HeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviesViewHolder;

public class MoviesAdapter extends RecyclerView.Adapter {

    /**
     * An owned copy of the rows; setItems replaces its contents, so later changes to the caller's
     * list do not show here.
     */
    private final List<ValueHolder> items = new ArrayList<>();
    private final MoviesScreen screen;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns BaseViewHolder subclasses.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public  MoviesAdapter(MoviesScreen screen) {
        super();
        this.screen = screen;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder result;
        // The cases match the numbers the item classes pass to ValueHolder: HeaderItem 1,
        // MovieItem 2, MovieListItem 5. A row of value 3 or 4, such as a SoonMovieItem, belongs
        // only in SoonMoviesAdapter; here it throws IllegalArgumentException with a message like
        // "...MoviesAdapter not support view type 3".
        switch (viewType) {
            case 1: // header
                result = new HeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false));
                break;
            case 2: // movie
                result = new EventPosterViewHolder(inflater.inflate(R.layout.item_movie, parent, false), screen);
                break;
            case 5: // list of upcoming movies
                result = new SoonMoviesViewHolder(inflater.inflate(R.layout.item_horizontal_list, parent, false), screen);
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
    public int getItemViewType(int position) {
        return items.get(position).getValue();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears first, then copies, then redraws every row; a null list throws after the old rows are
     * already gone.
     */
    public void setItems(List<ValueHolder> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
