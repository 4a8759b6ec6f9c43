/*
 * Lists the commands the bonus ticket presenter can send to its screen.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * By default a command is skipped, so a view that attaches later does not see it.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface BonusTicketView extends MvpView {
    /**
     * Only the latest loading state is kept and replayed to a view that attaches later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading(boolean show);

    void onSuccess();

    void showToastMessage(String message);

    void showNoInternetSnackBar();
}
