/*
 * Routes a session picked in a SessionsView to the holder's openBuyTicket, passing the session
 * unchanged. Instances are made only through create.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import ru.rambler.popcorn.sdk.data.model.Session;

final class HolderSessionListener implements SessionsView.SessionSelectCallback {
  private final CarouselFeaturedHolder holder;

  private HolderSessionListener(CarouselFeaturedHolder holder) {
    this.holder = holder;
  }

  public static SessionsView.SessionSelectCallback create(
    CarouselFeaturedHolder holder) {
    return new HolderSessionListener(holder);
  }

  @Override public void onSessionSelected(Session session) {
    holder.openBuyTicket(session);
  }
}
