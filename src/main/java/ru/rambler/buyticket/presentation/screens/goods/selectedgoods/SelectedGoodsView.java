/*
 * Lists the calls the presenter makes on the selected-goods screen. Each strategy annotation tells
 * the view state whether to keep a call, and how, for replay to a view that attaches later.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GoodsItem;

public interface SelectedGoodsView extends MvpView {

    /**
     * AddToEndStrategy keeps every call, so a view that attaches later gets all of them in order.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void showGoodsInfo(final String name, final String description);

    /**
     * AddToEndSingleStrategy keeps only the latest call, so replay shows the current list rather
     * than every update.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showGoods(final List<GoodsItem> items);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateCountAndPrice(final int count, final double totalPrice, final int maxCount);

    /**
     * SkipStrategy keeps nothing, so only views attached at call time receive this call.
     */
    @StateStrategyType(SkipStrategy.class)
    void addGoodsAndClose(final GoodsOffer goodsOffer, final double price);

    @StateStrategyType(SkipStrategy.class)
    void close();

}
