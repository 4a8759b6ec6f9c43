/*
 * Looks up the title, price and count TextViews of a goods row and assigns them to the holder's
 * fields; unbind sets all three back to null and can be called only once.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class GoodsInfoCheckoutViewHolder_ViewBinding implements Unbinder {
  private GoodsInfoCheckoutViewHolder target;

  public GoodsInfoCheckoutViewHolder_ViewBinding(GoodsInfoCheckoutViewHolder target, View source) {
    this.target = target;

    // Each of the three lookups throws if its id is missing from the layout or the view has
    // another type.
    target.goodsTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_title_text_view, "field 'goodsTitleTextView'", TextView.class);
    target.goodsPriceTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_price_text_view, "field 'goodsPriceTextView'", TextView.class);
    target.goodsCountTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_count_text_view, "field 'goodsCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoCheckoutViewHolder target = this.target;
    // target is nulled before the fields, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsTitleTextView = null;
    target.goodsPriceTextView = null;
    target.goodsCountTextView = null;
  }
}
