package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

/**
 * Assigns the single title view by id under the source view and nulls it in `unbind`. The lookup
 * throws, naming the field, if the view is absent or not a `TextView`.
 */
public class TitleCheckoutViewHolder_ViewBinding implements Unbinder {
  private TitleCheckoutViewHolder target;

  public TitleCheckoutViewHolder_ViewBinding(TitleCheckoutViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleCheckoutViewHolder target = this.target;
    // A repeated `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
