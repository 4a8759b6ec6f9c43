/*
 * Declares the two one-shot commands the category screen receives from its presenter.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.rambler.buyticket.data.vo.goods.Goods;

public interface GoodsCategoryView extends MvpView {

    /**
     * SkipStrategy keeps the command out of the view state, so a view that attaches later does not
     * replay it.
     */
    @StateStrategyType(SkipStrategy.class)
    void showSelectedGoods(Goods goods, int selectedCount);

    @StateStrategyType(SkipStrategy.class)
    void showMaxLimitMessage();

}
