/*
 * Connects bonus_card_title_text_view to the holder's bonusCardTitleTextView field and clears that
 * field on unbind, which may be called only once per binding.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class BonusCardCheckoutViewHolder_ViewBinding implements Unbinder {
  private BonusCardCheckoutViewHolder target;

  public BonusCardCheckoutViewHolder_ViewBinding(BonusCardCheckoutViewHolder target, View source) {
    this.target = target;

    // Fails fast if the layout has no such view or the view is not a TextView.
    target.bonusCardTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bonus_card_title_text_view, "field 'bonusCardTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusCardCheckoutViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bonusCardTitleTextView = null;
  }
}
