package ru.rambler.buyticket.presentation.screens.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.AppResources;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or wrong view type throws while binding, naming the
    // field in the message.
    target.goodsRoot = Utils.findRequiredView(source, AppResources.Id.viewGlasses, "field 'goodsRoot'");
    target.tvGoodsDescription = Utils.findRequiredViewAsType(source, AppResources.Id.title_text_view, "field 'tvGoodsDescription'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, AppResources.Id.count_text_view, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, AppResources.Id.price_text_view, "field 'tvGoodsTotalPrice'", TextView.class);
    target.decGlassesCountImageView = Utils.findRequiredViewAsType(source, AppResources.Id.dec_glasses_count_image_view, "field 'decGlassesCountImageView'", ImageView.class);
    target.incGlassesCountImageView = Utils.findRequiredViewAsType(source, AppResources.Id.inc_glasses_count_image_view, "field 'incGlassesCountImageView'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, AppResources.Id.place, "field 'tvPlace'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, AppResources.Id.event, "field 'tvEvent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, AppResources.Id.date, "field 'tvDate'", TextView.class);
    target.tvTicketsCount = Utils.findRequiredViewAsType(source, AppResources.Id.text_tickets_count, "field 'tvTicketsCount'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, AppResources.Id.button_pay, "field 'payButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind call throws
    // instead of clearing twice.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views bound above are cleared; the fragment keeps every other field, including the
    // observer and the listeners already set.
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
