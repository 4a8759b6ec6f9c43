/*
 * Implements ButterKnife's Unbinder for GoodsViewHolder. The constructor finds the six row views
 * by id in the source view and stores them in the holder's fields, and unbind sets those fields
 * back to null. Every lookup is required, so a layout that lacks one of these ids fails when the
 * binding is created instead of leaving a null field behind.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class GoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
	private GoodsAdapter.GoodsViewHolder target;

	public GoodsAdapter$GoodsViewHolder_ViewBinding(GoodsAdapter.GoodsViewHolder target, View source) {
		this.target = target;

		target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.root_constraint_layout, "field 'rootConstraintLayout'", ConstraintLayout.class);
		target.imageImageView = Utils.findRequiredViewAsType(source, R.id.image_image_view, "field 'imageImageView'", ImageView.class);
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
		target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_text_view, "field 'descTextView'", TextView.class);
		target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
		target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		GoodsAdapter.GoodsViewHolder target = this.target;
		// unbind may run only once per binding, because target is set to null and a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rootConstraintLayout = null;
		target.imageImageView = null;
		target.titleTextView = null;
		target.descTextView = null;
		target.priceTextView = null;
		target.tagTextView = null;
	}
}
