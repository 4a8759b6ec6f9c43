/*
 * Supplies a new GoodsCategoryViewState to the MVP library each time it asks for the category
 * screen's view state.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GoodsCategoryViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GoodsCategoryViewState();
    }

}
