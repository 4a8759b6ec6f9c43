/*
 * Turns an item selected in the featured adapter into a call to the holder's openMovie with the
 * same schedule. Instances are made only through create.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import ru.rambler.popcorn.sdk.data.model.Schedule;

final class ItemSelectListener implements FeaturedItemAdapter.ItemSelectCallback {
  private final CarouselFeaturedHolder holder;

  private ItemSelectListener(CarouselFeaturedHolder holder) {
    this.holder = holder;
  }

  public static FeaturedItemAdapter.ItemSelectCallback create(
    CarouselFeaturedHolder holder) {
    return new ItemSelectListener(holder);
  }

  @Override public void onItemSelected(Schedule item) {
    holder.openMovie(item);
  }
}
