/*
 * Runs the email change for a bonus ticket. changeEmail shows loading, sends the order number and
 * both emails through the repository's filtered ticket load, and then turns the outcome into view
 * commands. Both the success and the error path hide loading first, so the spinner does not stay
 * on after the request ends.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import kotlin.jvm.internal.Intrinsics;

import com.arellomobile.mvp.InjectViewState;

import rx.SingleSubscriber;

import java.util.List;

import ru.rambler.buyticket.data.dto.ChangeEmailRequest;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.presentation.screens.a.presenter.BasePresenter;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;

@InjectViewState
public final class BonusTicketPresenter extends BasePresenter<BonusTicketView> {
    /**
     * Set by the constructor and the only data source this presenter uses.
     */
    private final TicketRepository ticketsInteractor;

    public BonusTicketPresenter(TicketRepository ticketsInteractor) {
        Intrinsics.checkParameterIsNotNull(ticketsInteractor, "ticketsInteractor");
        this.ticketsInteractor = ticketsInteractor;
    }

    /**
     * All three arguments must be non-null, or the Kotlin checks throw before any view command is
     * sent.
     */
    public final void changeEmail(String orderNumber, String currentEmail, String newEmail) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(currentEmail, "currentEmail");
        Intrinsics.checkParameterIsNotNull(newEmail, "newEmail");
        this.getViewState().showLoading(true);
        ChangeEmailRequest changeEmailRequest = new ChangeEmailRequest(orderNumber, currentEmail, newEmail);
        // The returned tickets are only checked for null; the view is told that the change
        // succeeded but is not given the list.
        this.subscribeObservable(this.ticketsInteractor.loadTicketsByFilter(changeEmailRequest),
                new SingleSubscriber<List<EventInfo>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        getViewState().showLoading(false);
                        // An ApiException carries a server message, which is shown as a toast; any
                        // other throwable is shown as the no-internet snackbar.
                        if (throwable instanceof ApiException) {
                            getViewState().showToastMessage(((ApiException) throwable).getErrorMessage());
                        } else {
                            getViewState().showNoInternetSnackBar();
                        }

                    }

                    @Override
                    public void onSuccess(List<EventInfo> tickets) {
                        Intrinsics.checkParameterIsNotNull(tickets, "tickets");
                        getViewState().showLoading(false);
                        getViewState().onSuccess();
                    }
                });
    }
}
