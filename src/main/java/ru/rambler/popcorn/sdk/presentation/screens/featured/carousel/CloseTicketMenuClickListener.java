package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.view.View;

/**
 * A click on a session button hands that holder's session to the row's listener.
 */
final class CloseTicketMenuClickListener implements View.OnClickListener {
  private final SessionsView.SessionHolder holder;

  private CloseTicketMenuClickListener(SessionsView.SessionHolder holder) {
    this.holder = holder;
  }

  /**
   * One listener per session holder. It keeps a reference to that holder for as long as the view
   * keeps the listener.
   */
  public static View.OnClickListener create(SessionsView.SessionHolder holder) {
    return new CloseTicketMenuClickListener(holder);
  }

  /**
   * Delegates to holder.select(), which decides what selecting the session does.
   */
  @Override public void onClick(View view) {
    holder.select();
  }
}
