/*
 * Fragment pager adapter over its own copy of a schedule list. setItems replaces the copy and
 * notifies the pager, and getItem builds an ItemFeaturedFragment from the schedule, its position
 * and the current total.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public class FeaturedPagerAdapter extends FragmentPagerAdapter {
	
	private List<Schedule> items = new ArrayList<>();
	
	public FeaturedPagerAdapter(final FragmentManager fragmentManager) {
		super(fragmentManager);
	}
	
	public void setItems(final List<Schedule> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public Fragment getItem(final int position) {
		return ItemFeaturedFragment.newInstance(items.get(position), position, getCount());
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public long getItemId(final int position) {
		// FragmentPagerAdapter looks up an existing fragment by this id, so a schedule with the
		// same hash reuses that fragment instead of calling getItem.
		return items.get(position).hashCode();
	}
}
