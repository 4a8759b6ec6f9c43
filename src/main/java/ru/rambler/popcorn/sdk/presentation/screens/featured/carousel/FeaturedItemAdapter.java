/*
 * RecyclerView adapter that keeps its own copy of a Schedule list, inflates the carousel item
 * layout for each holder and binds each holder to the schedule at its position. The select
 * callback is handed to a holder when it is created, so setItemSelectListener reaches only holders
 * created after the call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Schedule;

public class FeaturedItemAdapter extends RecyclerView.Adapter {
  private final List<Schedule> items = new ArrayList<>();
  private ItemSelectCallback itemSelectListener;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from createItemHolder, so the cast holds.
    bindItemHolder((CarouselFeaturedItemHolder) holder, position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public CarouselFeaturedItemHolder createItemHolder(ViewGroup parent, int viewType) {
    final View content = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_featured_item_carousel, parent, false);
    return new CarouselFeaturedItemHolder(content, itemSelectListener);
  }

  public void bindItemHolder(CarouselFeaturedItemHolder viewHolder, int position) {
    viewHolder.bind(items.get(position));
  }

  public Schedule getItem(int position) {
    // Positions at or past the list size give null instead of throwing.
    return position < items.size() ? items.get(position) : null;
  }

  public void setItems(List<Schedule> items) {
    // Copies the items, so later changes to the caller's list do not reach the adapter until
    // setItems is called again.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setItemSelectListener(ItemSelectCallback itemSelectListener) {
    this.itemSelectListener = itemSelectListener;
  }

  public interface ItemSelectCallback {
    void onItemSelected(Schedule event);
  }
}
