/*
 * Binds CityPickerFragment's fields to the views in its layout and connects the clear and up
 * buttons to its click handlers; unbind nulls every field and removes both listeners. Each lookup
 * throws when its id is missing or, for typed lookups, when the view is of another class.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CityPickerFragment_ViewBinding implements Unbinder {
  private CityPickerFragment target;

  private View buttonUpView;

  private View buttonClearView;

  @UiThread
  public CityPickerFragment_ViewBinding(final CityPickerFragment target, View source) {
    this.target = target;

    View view;
    target.appStatusBar = Utils.findRequiredViewAsType(source, R.id.app_status_bar, "field 'appStatusBar'", AppBarLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'searchEditText'", EditText.class);
    target.citySearchToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'citySearchToolbar'", Toolbar.class);
    target.locationWarningTextView = Utils.findRequiredViewAsType(source, R.id.location_warning_text_view, "field 'locationWarningTextView'", TextView.class);
    target.citiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.content, "field 'citiesRecyclerView'", RecyclerView.class);
    target.emptyResultsTextView = Utils.findRequiredViewAsType(source, R.id.empty_results_text_view, "field 'emptyResultsTextView'", TextView.class);
    // The clear button is both a field and a click target, so one lookup is cast for the field and
    // kept in buttonClearView for later listener removal.
    view = Utils.findRequiredView(source, R.id.button_clear, "field 'buttonClear' and method 'onClearButtonClicked'");
    target.buttonClear = Utils.castView(view, R.id.button_clear, "field 'buttonClear'", ImageButton.class);
    buttonClearView = view;
    // The debouncing listener skips repeated clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearButtonClicked();
      }
    });
    // The up button has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.button_up, "method 'onUpClick'");
    buttonUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appStatusBar = null;
    target.searchEditText = null;
    target.citySearchToolbar = null;
    target.locationWarningTextView = null;
    target.citiesRecyclerView = null;
    target.emptyResultsTextView = null;
    target.buttonClear = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
    buttonClearView.setOnClickListener(null);
    buttonClearView = null;
    buttonUpView.setOnClickListener(null);
    buttonUpView = null;
  }
}
