/*
 * Creates the order from the view's checkout state and, on success, stores the returned trip and
 * opens the next screen. loadTickets subscribes through subscribeOnUi. Each emitted Trip goes to
 * handleTickets, and an error goes to the view's showError.
 */
package ru.rambler.buyticket.presentation.screens.freeseating;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class FreeSeatingPresenter extends NetworkAwarePresenter<FreeSeatingView> {

    private final OrderInteractor interactor;

    public FreeSeatingPresenter(NetworkStateManager networkStateManager, OrderInteractor interactor) {
        super(networkStateManager);
        this.interactor = interactor;
    }

    @Override
    protected void retry() {
        //do nothing
    }

    public void loadTickets() {
        subscribeOnUi(this.interactor.createOrder(getView2().getCheckoutState()), new Subscriber<Trip>() {
            @Override
            public void onNext(Trip trip) {
                handleTickets(trip);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable error) {
                getView2().showError(error);
            }
        });
    }

    private void handleTickets(Trip trip) {
        // Stores the trip as the checkout event before asking the host activity to show the screen
        // for this view.
        getView2().getCheckoutState().setEvent(trip);
        getView2().getHostActivity().showScreen(getView2());
    }
}
