/*
 * Commands the combo screen accepts from ComboGoodsPresenter. Under Moxy's AddToEndSingleStrategy,
 * only the latest call of each display method is replayed when a view reattaches. showSubmitted
 * uses OneExecutionStateStrategy, so it runs once and is not replayed.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.data.vo.goods.GoodsItem;

public interface ComboGoodsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showGoodsInfo(String imageUrl, String name, String description);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showComboOptions(List<? extends GoodsItem> items);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showTotalPrice(double price);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showCount(int count);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSubmitted();

}
