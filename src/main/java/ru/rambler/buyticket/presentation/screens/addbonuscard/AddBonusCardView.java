package ru.rambler.buyticket.presentation.screens.addbonuscard;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View commands for the add-bonus-card screen. AddToEndSingle commands keep only their latest call
 * and are replayed to a re-attached view. Skip commands run only on a view attached at that moment
 * and are not kept.
 */
public interface AddBonusCardView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setAddButtonEnabled(boolean enabled);

    @StateStrategyType(SkipStrategy.class)
    void showToast(String message);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setLoading(boolean loading);

    @StateStrategyType(SkipStrategy.class)
    void close();

    @StateStrategyType(SkipStrategy.class)
    void showSnackbar(String message);

    @StateStrategyType(SkipStrategy.class)
    void returnResult(String number, String pin);
}
