/*
 * Lists the calls TicketFullPresenter makes on one ticket's sheet, from progress and error states
 * to loading a URL in place or opening it in a browser, plus the inherited StringProvider methods.
 */
package ru.rambler.buyticket.presentation.screens.tickets.full;

import ru.rambler.kassa.base.StringProvider;

/**
 * The ticket sheet as TicketFullPresenter drives it.
 */
public interface TicketView extends StringProvider {

    void onTicketConverted(boolean converted);

    void expandSheet();

    void showRefreshPending();

    void loadTicketUrl(String url);

    void showProgress();

    void showLiveTicketError();

    void showNoConnectionError();

    void showTicket();

    void hideContent();

    void openInBrowser(String url);

    void closeTicket();

    void showLoading(boolean show);

    void showNoConnectionToast();
}
