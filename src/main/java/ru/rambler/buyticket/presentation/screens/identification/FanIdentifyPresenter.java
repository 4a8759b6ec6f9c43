/*
 * Runs the fan search for FanIdentifyView. searchFan reads the ID and phone from the view, hides
 * the content, calls the check use case and routes the result or error back to the view. retry
 * just calls searchFan again, so it reads the fields afresh.
 */
package ru.rambler.buyticket.presentation.screens.identification;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.dto.ContactInfo;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.payment.FanCheckUseCase;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class FanIdentifyPresenter extends NetworkAwarePresenter<FanIdentifyView> {

    private final FanCheckUseCase ticketUseCase;

    public FanIdentifyPresenter(NetworkStateManager networkState,
                                FanCheckUseCase ticketUseCase) {
        super(networkState);
        this.ticketUseCase = ticketUseCase;
    }

    @Override
    protected void retry() {
        searchFan();
    }

    public void searchFan() {
        // Spaces and hyphens are removed, so "912 345-67" becomes "91234567".
        String phoneNumber = getView2().getPhone().replace(" ", "").replace("-", "");

        List<ContactInfo> contacts = new ArrayList<>();
        contacts.add(new ContactInfo.Builder()
                .withId(getView2().getFanId())
                .withPhone(phoneNumber)
                .build());

        getView2().hideContent();
        subscribeOnUi(ticketUseCase.checkFan(contacts), new Subscriber<SeatList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(SeatList seats) {
                handleResult(seats);
            }
        });
    }

    private void handleError(Throwable throwable) {
        // Only API errors restore the content here and show the server's message; any other error
        // goes to the view's Throwable overload.
        if (throwable instanceof ApiException) {
            getView2().showContent();
            getView2().showError(((ApiException) throwable).getErrorMessage());
        } else {
            getView2().showError(throwable);
        }
    }

    private void handleResult(SeatList seats) {
        // An empty list means no match, so the content is restored and a fixed not-found message
        // is shown instead of moving on.
        if (seats.isEmpty()) {
            getView2().showContent();
            getView2().showError("Болельщик не найден");
        } else {
            getView2().showFan(seats);
        }
    }
}
