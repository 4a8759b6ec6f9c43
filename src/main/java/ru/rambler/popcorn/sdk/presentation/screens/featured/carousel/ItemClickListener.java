/*
 * Click listener for a carousel item that hands both the clicked view and the item select callback
 * to the holder's onItemClick, leaving the holder to turn the click into a selection.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
  private final CarouselFeaturedItemHolder holder;
  private final FeaturedItemAdapter.ItemSelectCallback callback;

  private ItemClickListener(CarouselFeaturedItemHolder holder,
                            FeaturedItemAdapter.ItemSelectCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  public static View.OnClickListener create(
      CarouselFeaturedItemHolder holder, FeaturedItemAdapter.ItemSelectCallback callback) {
    return new ItemClickListener(holder, callback);
  }

  @Override public void onClick(View view) {
    holder.onItemClick(callback, view);
  }
}
