/*
 * ButterKnife view binding that assigns textViewInfo and textViewInfoValue from the views whose
 * ids are text_info and text_info_value, and clears both on unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class InfoDescriptionViewHolder_ViewBinding implements Unbinder {
  private InfoDescriptionViewHolder target;

  public InfoDescriptionViewHolder_ViewBinding(InfoDescriptionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its view is missing or is not a TextView.
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textViewInfo'", TextView.class);
    target.textViewInfoValue = Utils.findRequiredViewAsType(source, R.id.text_info_value, "field 'textViewInfoValue'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoDescriptionViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInfo = null;
    target.textViewInfoValue = null;
  }
}
