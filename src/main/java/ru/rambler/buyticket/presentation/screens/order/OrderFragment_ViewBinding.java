/*
 * Connects OrderFragment's view fields to views found by id under a source view, and releases them
 * on unbind. The constructor sets each field through ButterKnife's required lookups. These fail if
 * an id is absent or, for typed fields, if the view has another class. unbind works once only.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    // The target is kept so unbind can later clear the same fragment's fields.
    this.target = target;

    // goodsRoot is looked up as a plain View with no type check, while the other fields are
    // checked against their declared class.
    target.goodsRoot = Utils.findRequiredView(source, R.id.viewGlasses, "field 'goodsRoot'");
    target.tvGoodsDescription = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'tvGoodsDescription'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'tvGoodsTotalPrice'", TextView.class);
    target.decGlassesCountImageView = Utils.findRequiredViewAsType(source, R.id.dec_glasses_count_image_view, "field 'decGlassesCountImageView'", ImageView.class);
    target.incGlassesCountImageView = Utils.findRequiredViewAsType(source, R.id.inc_glasses_count_image_view, "field 'incGlassesCountImageView'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'tvPlace'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.event, "field 'tvEvent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvTicketsCount = Utils.findRequiredViewAsType(source, R.id.text_tickets_count, "field 'tvTicketsCount'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.button_pay, "field 'payButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding drops its own reference even as it
    // nulls the fragment's views.
    this.target = null;

    // Nulling each field leaves the fragment holding no views after unbinding.
    target.goodsRoot = null;
    target.tvGoodsDescription = null;
    target.tvGoodsCount = null;
    target.tvGoodsTotalPrice = null;
    target.decGlassesCountImageView = null;
    target.incGlassesCountImageView = null;
    target.tvPlace = null;
    target.tvEvent = null;
    target.tvDate = null;
    target.tvTicketsCount = null;
    target.payButton = null;
  }
}
