/*
 * Gives the MVP library a new GoodsViewState on each getViewState call, so each caller gets its
 * own command queue.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GoodsViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GoodsViewState();
    }

}
