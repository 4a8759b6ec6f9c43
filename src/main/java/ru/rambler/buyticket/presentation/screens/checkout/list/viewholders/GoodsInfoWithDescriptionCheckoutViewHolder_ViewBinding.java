/*
 * Wires the four TextViews of a described goods row (title, description, price and count) into the
 * holder's fields and nulls them again on unbind.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class GoodsInfoWithDescriptionCheckoutViewHolder_ViewBinding implements Unbinder {
  private GoodsInfoWithDescriptionCheckoutViewHolder target;

  public GoodsInfoWithDescriptionCheckoutViewHolder_ViewBinding(
      GoodsInfoWithDescriptionCheckoutViewHolder target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not a TextView, so the layout must
    // provide all four, including goods_description_text_view.
    target.goodsTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_title_text_view, "field 'goodsTitleTextView'", TextView.class);
    target.goodsDescriptionTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_description_text_view, "field 'goodsDescriptionTextView'", TextView.class);
    target.goodsPriceTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_price_text_view, "field 'goodsPriceTextView'", TextView.class);
    target.goodsCountTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_count_text_view, "field 'goodsCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoWithDescriptionCheckoutViewHolder target = this.target;
    // Unbind may run only once; the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsTitleTextView = null;
    target.goodsDescriptionTextView = null;
    target.goodsPriceTextView = null;
    target.goodsCountTextView = null;
  }
}
