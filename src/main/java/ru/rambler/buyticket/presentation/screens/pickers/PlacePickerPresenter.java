/*
 * Feeds the place screen and creates the order. When started, it groups the session's passengers
 * by row, keeps the checked-in ones of the selected row and hands them to the view. createOrder
 * sends the checkout state to the order interactor. On success it stores the returned trip in the
 * checkout state and calls the host activity's showScreen with this view.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.utils.MultiValueMap;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class PlacePickerPresenter extends NetworkAwarePresenter<PlacePickerView> {
    private OrderInteractor orderInteractor;

    public PlacePickerPresenter(NetworkStateManager networkStateManager, OrderInteractor orderInteractor) {
        super(networkStateManager);

        this.orderInteractor = orderInteractor;
    }

    @Override
    protected void retry() {
    }

    @Override
    public void onStart2() {
        super.onStart2();

        getView2().setPlaces(getSelectablePassengers());
    }

    public void createOrder() {
        // Errors go to the view's showError, and each emitted trip is handled by onOrderCreated.
        subscribeOnUi(orderInteractor.createOrder(getView2().getCheckoutState()), new Subscriber<Trip>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView2().showError(e);
            }

            @Override
            public void onNext(Trip trip) {
                onOrderCreated(trip);
            }
        });
    }

    // Places of the selected row that are still available
    private List<Passenger> getSelectablePassengers() {
        List<Passenger> passengers = getView2().getCheckoutState().getSession().getPassengers();

        // Example: passengers in rows "1", "1" and "2" give key "1" with two values and key "2"
        // with one. Only the selected row's group is then filtered.
        MultiValueMap<String, Passenger> multiValueMap = new MultiValueMap<>();
        for (Passenger passenger : passengers) {
            multiValueMap.addValue(passenger.getRow(), passenger);
        }

        List<Passenger> selectablePassengers = new ArrayList<>();
        // The selected row was set by RowPickerClickListener from a listed row, and
        // RowPickerPresenter lists only rows with at least one checked-in place.
        for (Passenger passenger : multiValueMap.get(getView2().getCheckoutState().getSelectedRow())) {
            if (passenger.isCheckedIn())
                selectablePassengers.add(passenger);
        }

        return selectablePassengers;
    }

    private void onOrderCreated(Trip trip) {
        getView2().getCheckoutState().setEvent(trip);

        getView2().getHostActivity().showScreen(getView2());
    }
}
