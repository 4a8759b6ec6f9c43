/*
 * Gives Moxy a new BonusCardsViewState, the view state for BonusCardsView, on every call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BonusCardsViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BonusCardsViewState();
    }
}
