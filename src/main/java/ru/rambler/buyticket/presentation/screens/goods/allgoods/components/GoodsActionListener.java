package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import ru.rambler.buyticket.data.vo.goods.Goods;

/**
 * Callbacks for the three actions a goods item offers: select, show details and buy.
 */
public interface GoodsActionListener {
    void onGoodsSelected(Goods item);

    void onGoodsDetails(Goods item);

    void onGoodsBuy(Goods item);
}
