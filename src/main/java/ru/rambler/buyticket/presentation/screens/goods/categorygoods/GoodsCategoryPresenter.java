/*
 * Decides, for a tapped goods item and how many are already chosen, whether the category screen
 * opens the goods details or shows a max-limit message.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import ru.rambler.buyticket.data.vo.goods.Goods;

@InjectViewState
public class GoodsCategoryPresenter extends MvpPresenter<GoodsCategoryView> {

    public void showGoods(Goods goods, int selectedCount) {
        // The comparison is strict: with maxCount 3, counts 0 to 2 open the details, while 3 or
        // more show the limit message.
        if (selectedCount < goods.getMaxCount()) {
            getViewState().showSelectedGoods(goods, selectedCount);
        } else {
            getViewState().showMaxLimitMessage();
        }
    }
}
