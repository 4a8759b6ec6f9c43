package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import ru.rambler.buyticket.data.vo.goods.Goods;

/**
 * Callbacks for the three actions a goods item offers: select, add one and remove one.
 */
public interface GoodsActionListener {
    void onGoodsSelected(Goods item);

    void onGoodsAdded(Goods item);

    void onGoodsRemoved(Goods item);
}
