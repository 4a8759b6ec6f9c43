/*
 * Feeds a RecyclerView with event rows. It keeps its own copy of the events, creates a holder for
 * each inflated row with the listener given at construction, and binds each position to the event
 * at the same index.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;

public class EventsAdapter extends RecyclerView.Adapter<EventItemHolder> {
    private final EventListener listener;
    /**
     * Changed only through setEvents, which copies the elements, so later edits to the caller's
     * list do not reach the adapter.
     */
    private final List<Event2> events = new ArrayList<>();

    public EventsAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public EventItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EventItemHolder(inflater.inflate(R.layout.item_movie, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(EventItemHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }


    public void setEvents(List<Event2> newEvents) {
        // Clearing and then adding replaces the contents wholesale. notifyDataSetChanged then
        // redraws every row, because no finer change set is worked out.
        events.clear();
        events.addAll(newEvents);
        notifyDataSetChanged();
    }
}
