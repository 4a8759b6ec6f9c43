/*
 * Lists the commands the goods presenter sends to the cart screen. Each command carries a
 * view-state strategy that decides whether it is replayed to a view that attaches later. By
 * default commands are skipped for views that are absent. Pager setup replaces all saved state,
 * while totals and loading keep only their latest call.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;

@StateStrategyType(SkipStrategy.class)
public interface GoodsView extends MvpView {

    /**
     * Clears every command saved before it, so a re-attached view rebuilds from this list first.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void setupGoodsAndTicketsViewPager(List<? extends GoodsOffer> selectedGoodsList, List<? extends Order> orderTickets);

    /**
     * The second count is filled with the number of ticket orders and the third with the summed
     * goods count.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showTotalPriceAndCounts(double totalPrice, int goodsCount, Integer totalCount);

    void updateItemCount(final GoodsOffer selectedGoods, final int position);

    void deleteItemInPosition(final int position);

    void showDeleteGoodDialog(final GoodsOffer selectedGoods, final int position);

    void navigateToNextScreen();

    void navigateToPreviousScreen();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean isShow);

    void showErrorMessage(final String message);
}
