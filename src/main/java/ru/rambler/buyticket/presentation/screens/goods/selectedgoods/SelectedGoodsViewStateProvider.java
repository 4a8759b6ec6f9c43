/*
 * Gives the MVP framework a new SelectedGoodsViewState each time it asks this provider for a view
 * state.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectedGoodsViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectedGoodsViewState();
    }
}
