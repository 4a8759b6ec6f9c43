/*
 * Supplies Moxy with a new DiscountViewState whenever a view state for the discount presenter is
 * requested.
 */
package ru.rambler.buyticket.presentation.screens.discount.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DiscountViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DiscountViewState();
    }
}
