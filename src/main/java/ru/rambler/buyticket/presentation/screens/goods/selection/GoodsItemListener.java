/*
 * Callbacks from goods list rows: raise or lower an offer's count at a list position, or go on to
 * checkout.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import ru.rambler.buyticket.data.vo.goods.GoodsOffer;

public interface GoodsItemListener {

    void onIncrease(final GoodsOffer goods, final int position);

    void onDecrease(final GoodsOffer goods, final int position);

    void onCheckout();
}
