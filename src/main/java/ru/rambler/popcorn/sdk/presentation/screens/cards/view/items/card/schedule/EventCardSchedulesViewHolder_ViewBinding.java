/*
 * Connects an EventCardSchedulesViewHolder to its item view. It looks up the two text views and
 * the header layout by id, casts them to their types, and wires a header click to
 * onInfoButtonClicked through a debouncing listener. The base binding handles the fields of
 * BaseCardSchedulesViewHolder first. unbind undoes all of this exactly once, then delegates to the
 * base class.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.base.BaseCardSchedulesViewHolder_ViewBinding;

public class EventCardSchedulesViewHolder_ViewBinding extends BaseCardSchedulesViewHolder_ViewBinding {
  private EventCardSchedulesViewHolder target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * nulled.
   */
  private View placeView;

  public EventCardSchedulesViewHolder_ViewBinding(final EventCardSchedulesViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so a layout without these views
    // fails when the holder is bound.
    target.textCinemaName = Utils.findRequiredViewAsType(source, R.id.text_cinema_name, "field 'textCinemaName'", TextView.class);
    target.textCinemaAddress = Utils.findRequiredViewAsType(source, R.id.text_cinema_address, "field 'textCinemaAddress'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.place_title_linear_layout, "field 'placeTitleLinearLayout' and method 'onInfoButtonClicked'");
    target.placeTitleLinearLayout = Utils.castView(view, R.id.place_title_linear_layout, "field 'placeTitleLinearLayout'", LinearLayout.class);
    placeView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onInfoButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventCardSchedulesViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCinemaName = null;
    target.textCinemaAddress = null;
    target.placeTitleLinearLayout = null;

    placeView.setOnClickListener(null);
    placeView = null;

    // The subclass clears its own bindings first, and then the base class clears the inherited
    // ones.
    super.unbind();
  }
}
