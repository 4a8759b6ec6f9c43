/*
 * Gives Moxy the view state for the goods screen; each getViewState call returns a new
 * AllGoodsViewState.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GoodsViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AllGoodsViewState();
    }
}
