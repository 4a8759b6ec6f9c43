/*
 * Wires a city row's views into CitiesAdapter.ViewHolder: the checkmark and name fields are filled
 * from the row, and a click on the row layout calls onCityLayoutClicked. unbind clears both fields
 * and removes the listener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitiesAdapter.ViewHolder target;

  private View cityLayoutView;

  @UiThread
  public CitiesAdapter$ViewHolder_ViewBinding(final CitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.cityCheckmarkImageView = Utils.findRequiredViewAsType(source, R.id.city_checkmark_image_view, "field 'cityCheckmarkImageView'", ImageView.class);
    target.cityNameTextView = Utils.findRequiredViewAsType(source, R.id.city_name_text_view, "field 'cityNameTextView'", TextView.class);
    // The row layout has no field of its own, so it is kept only to remove its click listener in
    // unbind; the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onCityLayoutClicked'");
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCityLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitiesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityCheckmarkImageView = null;
    target.cityNameTextView = null;

    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
  }
}
