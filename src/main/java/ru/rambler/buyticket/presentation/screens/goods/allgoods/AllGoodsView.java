/*
 * Moxy view contract for the goods screen: a presenter calls these methods through a generated
 * view state, and each annotation chooses how that state stores the call. Content and the loading
 * flag are replayed to a view that attaches later; errors, navigation, tab and cart requests reach
 * only views attached at call time.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;

public interface AllGoodsView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(String message);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showContent(List<GoodsCatalog> goods);

    @StateStrategyType(SkipStrategy.class)
    void navigateToNextScreen(Trip trip);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean needShow);

    @StateStrategyType(SkipStrategy.class)
    void navigateToPreviousScreen();

    @StateStrategyType(SkipStrategy.class)
    void showTab(int position);

    @StateStrategyType(SkipStrategy.class)
    void showShoppingCart();

}
