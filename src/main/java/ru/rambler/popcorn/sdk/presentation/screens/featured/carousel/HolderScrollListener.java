/*
 * Forwards each carousel layout report (anchor position, offset factor and the next card's left
 * edge) unchanged to the holder's onItemScrolled. Instances are made only through create.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

final class HolderScrollListener
    implements CarouselLayoutManager.OnItemScrolledListener {
  private final CarouselFeaturedHolder holder;

  private HolderScrollListener(CarouselFeaturedHolder holder) {
    this.holder = holder;
  }

  public static CarouselLayoutManager.OnItemScrolledListener create(
      CarouselFeaturedHolder holder) {
    return new HolderScrollListener(holder);
  }

  @Override
  public void onItemScrolledNew(int position, float factor, int left) {
    holder.onItemScrolled(position, factor, left);
  }
}
