package ru.rambler.buyticket.presentation.screens.goods.selection;

import ru.rambler.buyticket.data.vo.goods.SelectedGoods;

/**
 * Row callbacks from the cart list; position is the adapter index that the presenter passes back
 * to the view.
 */
public interface GoodsItemListener {

    void onIncrease(final SelectedGoods goods, final int position);

    void onDecrease(final SelectedGoods goods, final int position);

    void onCheckout();
}
