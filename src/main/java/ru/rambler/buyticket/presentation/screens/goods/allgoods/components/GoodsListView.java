/*
 * Moxy view contract for a goods list screen. The interface-level SkipStrategy applies to every
 * method without its own annotation, so only discount banners and discount block visibility are
 * replayed to a later view. Errors, navigation, loading and count updates reach only views
 * attached at call time.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.discount.BannerItem;

@StateStrategyType(value = SkipStrategy.class)
public interface GoodsListView extends MvpView {

    void showErrorMessage(String message);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setDiscountBanners(List<? extends BannerItem> banners);

    void navigateToNextScreen(Trip screen);

    void showLoading(boolean needShow);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setDiscountsBlockVisible(boolean visible);

    void navigateToPreviousScreen();

    void setBasketCount(int count);

    void setConcessionCount(int index, int count);

}
