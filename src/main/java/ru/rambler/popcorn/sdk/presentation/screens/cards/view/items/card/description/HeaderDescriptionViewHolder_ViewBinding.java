/*
 * ButterKnife view binding that assigns textDescription from the view whose id is text_description
 * and clears it on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class HeaderDescriptionViewHolder_ViewBinding implements Unbinder {
  private HeaderDescriptionViewHolder target;

  public HeaderDescriptionViewHolder_ViewBinding(HeaderDescriptionViewHolder target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a TextView.
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderDescriptionViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDescription = null;
  }
}
