/*
 * Callbacks the presenter uses to drive this screen, on top of the screen host and base view
 * contracts. The fragment implements them.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface TicketsConcessionsView extends ScreenHost, MvpView2 {
    void showHeader(String title, double total);

    void setupPaymentButton();

    void showSessionAndPlace(String session, String place);

    void setHelpVisible(boolean visible);

    void hideProgress3();
}
