/*
 * Binds the three text views and the two count-change icons of an editable goods row to the
 * holder's fields and nulls all five on unbind; a binding can be unbound once.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

public class OldGoodsInfoCheckoutViewHolder_ViewBinding implements Unbinder {
  private OldGoodsInfoCheckoutViewHolder target;

  public OldGoodsInfoCheckoutViewHolder_ViewBinding(OldGoodsInfoCheckoutViewHolder target,
      View source) {
    this.target = target;

    target.goodsTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_title_text_view, "field 'goodsTitleTextView'", TextView.class);
    target.goodsPriceTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_price_text_view, "field 'goodsPriceTextView'", TextView.class);
    target.goodsCountTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.goods_count_text_view, "field 'goodsCountTextView'", TextView.class);
    // The icons are looked up as ImageView; the holder's constructor sets click listeners on them
    // right after this binding is created, so both must exist in the layout or the lookup throws
    // first.
    target.incCountImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inc_count_image_view, "field 'incCountImageView'", ImageView.class);
    target.decCountImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dec_count_image_view, "field 'decCountImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OldGoodsInfoCheckoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls target before the fields, so a second unbind fails at the guard above.
    this.target = null;

    target.goodsTitleTextView = null;
    target.goodsPriceTextView = null;
    target.goodsCountTextView = null;
    target.incCountImageView = null;
    target.decCountImageView = null;
  }
}
