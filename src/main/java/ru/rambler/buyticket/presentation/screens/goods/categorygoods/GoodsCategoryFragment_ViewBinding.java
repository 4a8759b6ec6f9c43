/*
 * Implements ButterKnife's Unbinder for GoodsCategoryFragment. The constructor finds the required
 * goods_recycler_view in the source view and stores it in the fragment, and unbind sets that field
 * to null. A second call to unbind throws IllegalStateException.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class GoodsCategoryFragment_ViewBinding implements Unbinder {
	private GoodsCategoryFragment target;

	public GoodsCategoryFragment_ViewBinding(GoodsCategoryFragment target, View source) {
		this.target = target;

		target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		GoodsCategoryFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.goodsRecyclerView = null;
	}
}
