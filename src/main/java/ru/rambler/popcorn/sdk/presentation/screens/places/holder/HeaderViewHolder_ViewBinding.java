/*
 * Links HeaderViewHolder.titleTextView to the R.id.title view and clears it again on unbind;
 * findRequiredViewAsType throws if that view is absent or is not a TextView.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {

  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
