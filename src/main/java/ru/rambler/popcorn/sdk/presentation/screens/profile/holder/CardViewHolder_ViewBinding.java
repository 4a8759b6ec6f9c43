/*
 * Extends the base binding: after the base constructor fills the shared fields, it finds the card
 * text and logo views by id. Unbind clears them before clearing the base fields.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.rambler.popcorn.sdk.R;

public class CardViewHolder_ViewBinding extends BaseCardViewHolder_ViewBinding {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.cardNumberTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_text_view, "field 'cardNumberTextView'", TextView.class);
    target.cardLogoImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_logo, "field 'cardLogoImageView'", ImageView.class);
  }

  @Override public void unbind() {
    CardViewHolder target = this.target;
    // Checks this class's own target, so a repeated unbind throws here before reaching the base.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumberTextView = null;
    target.cardLogoImageView = null;

    super.unbind();
  }
}
