/*
 * Feeds coming-soon movies to a RecyclerView. Each holder is built from the movie layout and the
 * shared EventListener, and binding hands the movie at that position to its holder.
 */
package ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class MoviesSoonAdapter extends RecyclerView.Adapter<MoviesSoonViewHolder> {
    private final List<Event2> movies = new ArrayList<>();
    private final EventListener listener;

    public MoviesSoonAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public MoviesSoonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoviesSoonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(MoviesSoonViewHolder holder, int position) {
        holder.bindMovie(movies.get(position));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show here. A null list throws in addAll. The whole list is redrawn afterwards.
     */
    public void setMovies(List<Event2> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }
}
