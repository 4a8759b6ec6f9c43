/*
 * Assigns the dialog fragment's nine view fields from views found by id in the inflated layout,
 * and clears them on unbind. The constructor looks up each id in source and checks its type,
 * failing when a view is missing or of another class. The quoted field names serve only in those
 * failure messages. unbind first drops the reference to the fragment and then nulls every field,
 * so the fragment holds no views afterwards.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;

public class SelectedGoodsBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private SelectedGoodsBottomSheetDialogFragment target;

  public SelectedGoodsBottomSheetDialogFragment_ViewBinding(SelectedGoodsBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.goodsCloseImageView = Utils.findRequiredViewAsType(source, R.id.selected_goods_close_image_view, "field 'goodsCloseImageView'", ImageView.class);
    target.goodsTitleTextView = Utils.findRequiredViewAsType(source, R.id.selected_goods_title_text_view, "field 'goodsTitleTextView'", TextView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.selected_goods_desc_text_view, "field 'goodsDescTextView'", TextView.class);
    target.optionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_goods_options_recycler_view, "field 'optionsRecyclerView'", RecyclerView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'countTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.incGoodsImageView = Utils.findRequiredViewAsType(source, R.id.inc_goods_image_view, "field 'incGoodsImageView'", ImageView.class);
    target.decGoodsImageView = Utils.findRequiredViewAsType(source, R.id.dec_goods_image_view, "field 'decGoodsImageView'", ImageView.class);
    target.addGoodsButton = Utils.findRequiredViewAsType(source, R.id.add_goods_button, "field 'addGoodsButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelectedGoodsBottomSheetDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the
    // fragment.
    this.target = null;

    target.goodsCloseImageView = null;
    target.goodsTitleTextView = null;
    target.goodsDescTextView = null;
    target.optionsRecyclerView = null;
    target.countTextView = null;
    target.priceTextView = null;
    target.incGoodsImageView = null;
    target.decGoodsImageView = null;
    target.addGoodsButton = null;
  }
}
