/*
 * Creates a new BonusTicketViewState each time the MVP library asks for the bonus ticket view's
 * state.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BonusTicketViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BonusTicketViewState();
    }
}
