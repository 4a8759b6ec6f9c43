/*
 * Lists the calls TicketsPresenter makes on the tickets screen, plus the StringProvider methods
 * the interface inherits. Remove, refresh and convert each report a success and an error through
 * their own pair of methods.
 */
package ru.rambler.buyticket.presentation.screens.tickets;

import android.content.Intent;

import java.util.List;

import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.kassa.base.StringProvider;

/**
 * The tickets screen as TicketsPresenter drives it.
 */
public interface TicketsView extends StringProvider {
    void showTickets(List<EventInfo> tickets, boolean canOpenDetails);

    void showTicketsProgress(boolean show);

    void showLoading(boolean show);

    void showContent();

    void showEmptyState();

    void showError(int errorMsg);

    void hideSnackbar();

    /**
     * The presenter builds the Intent; the view only starts it.
     */
    void openActivity(Intent intent);

    void showTicketInfoDialog();

    void showCalendarConfirmation();

    void showRemoveConfirmation();

    void showRemoveSuccess();

    void showRemoveError();

    void showRefreshSuccess();

    void showRefreshError();

    void showConvertSuccess();

    void showConvertError();
}
