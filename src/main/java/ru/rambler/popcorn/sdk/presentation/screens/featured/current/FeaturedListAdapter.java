/*
 * RecyclerView adapter over its own copy of a schedule list. setItems replaces the copy and
 * refreshes every row, and onBindViewHolder hands each Schedule to a FeaturedViewHolder; all
 * holders share one FeaturedListener. indexOfEvent lets callers find a row by its event.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder.FeaturedListener;

import java.util.ArrayList;
import java.util.List;

public final class FeaturedListAdapter extends RecyclerView.Adapter<FeaturedViewHolder> {
	private final Context context;
	/**
	 * This is the adapter's own copy, so later changes to the list passed to setItems do not show
	 * here until setItems is called again.
	 */
	private final ArrayList<Schedule> items;
	private final FeaturedListener featuredListener;
	
	public FeaturedListAdapter(final Context context, final FeaturedListener featuredListener) {
		this.context = context;
		this.featuredListener = featuredListener;
		items = new ArrayList<Schedule>();
	}
	
	public void setItems(final List<? extends Schedule> items) {
		this.items.clear();
		// A null list simply leaves the adapter empty.
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Finds the first item whose event equals the given one.
	 * The pair holds whether it was found and its position (-1 if not found).
	 */
	public Pair<Boolean, Integer> indexOfEvent(final Event2 event) {
		int index = -1;
		for (int i = 0; i < items.size(); i++) {
			Schedule current = items.get(i);
			Object currentEvent = current.getEvent();
			// The comparison is null-safe, and a null event matches the first item whose event is
			// null. Example: items with events [A, B, B] and event B give (true, 1).
			if (currentEvent == null ? event == null : currentEvent.equals(event)) {
				index = i;
				break;
			}
		}
		return new Pair<Boolean, Integer>(index >= 0, index);
	}
	
	@Override
	public FeaturedViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_experimental, parent, false);
		return new FeaturedViewHolder(view, featuredListener);
	}
	
	@Override
	public void onBindViewHolder(final FeaturedViewHolder holder, final int position) {
		holder.bindSchedule(items.get(position));
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public long getItemId(final int position) {
		// Ids come from Schedule.hashCode, so schedules with equal hashes get equal ids.
		// RecyclerView uses these ids only when stable ids are enabled.
		return items.get(position).hashCode();
	}
}
