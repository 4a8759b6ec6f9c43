/*
 * A click listener fixed to one holder and one Goods when it is created. On a click it passes that
 * Goods to the holder's clickListener, which GoodsAdapter set to its own GoodsClickListener.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import android.view.View;

import ru.rambler.buyticket.data.vo.goods.Goods;

final class GoodsViewHolderClickListener implements View.OnClickListener {
    private final
    GoodsAdapter.GoodsViewHolder holder;
    private final
    Goods goods;

    private GoodsViewHolderClickListener(GoodsAdapter.GoodsViewHolder holder, Goods goods) {
        this.holder = holder;
        this.goods = goods;
    }

    public static View.OnClickListener create(GoodsAdapter.GoodsViewHolder holder, Goods goods) {
        return new GoodsViewHolderClickListener(holder, goods);
    }

    @Override
    public void onClick(View v) {
        holder.clickListener.onGoodsClick(goods);
    }
}
