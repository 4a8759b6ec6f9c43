/*
 * Supplies Moxy with the view state for AddBonusCardView; each call builds a new
 * AddBonusCardViewState.
 */
package ru.rambler.buyticket.presentation.screens.addbonuscard;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddBonusCardViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddBonusCardViewState();
    }
}
