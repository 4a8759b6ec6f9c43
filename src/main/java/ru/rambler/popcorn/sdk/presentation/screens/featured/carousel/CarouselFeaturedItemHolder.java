/*
 * A RecyclerView holder for one carousel poster. The constructor injects the image loader and
 * attaches the click listener, and bind stores the schedule and loads its poster. A click reaches
 * the callback only once a schedule with an event has been bound.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;

/**
 * One poster of the featured carousel; a click selects its schedule.
 */
public class CarouselFeaturedItemHolder extends RecyclerView.ViewHolder {
  ImageLoader imageLoader;

  private final ImageView imagePoster;
  private Schedule item;

  public CarouselFeaturedItemHolder(View root, FeaturedItemAdapter.ItemSelectCallback callback) {
    super(root);
    // Fills imageLoader; this must happen before any bind, because bind uses the field.
    ComponentHolder.getComponent().inject(this);
    imagePoster = root.findViewById(R.id.image_poster);
    root.setOnClickListener(ItemClickListener.create(this, callback));
  }

  public void bind(Schedule item) {
    // Stored even when there is no event, so onItemClick can still check it.
    this.item = item;
    // Placeholder schedules have no event.
    if (item.getEvent() != null) {
      imageLoader.loadImage(item.getEvent().getPosterUrl(), imagePoster);
    }
  }

  void onItemClick(FeaturedItemAdapter.ItemSelectCallback callback, View view) {
    // Does nothing when there is no callback, before the first bind, or for a schedule without an
    // event.
    if (callback != null && item != null && item.getEvent() != null) {
      callback.onItemSelected(item);
    }
  }
}
