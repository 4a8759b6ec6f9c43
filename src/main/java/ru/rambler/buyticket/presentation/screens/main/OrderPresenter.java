/*
 * Fills in what an incomplete CheckoutState is missing. On start, if the state is incomplete, it
 * requests session info and goods for the view's event id, zips both into a pair, and copies
 * ticket, event, price and goods into the state. It then calls goBack on the host activity, which
 * builds the checkout flow from that state. Errors go to the view, and retry repeats the load.
 */
package ru.rambler.buyticket.presentation.screens.main;

import android.util.Pair;

import rx.Subscriber;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Booking;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.payment.TicketApiClient;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class OrderPresenter extends NetworkAwarePresenter<MainScreen> {

    private final TicketApiClient repository;

    public OrderPresenter(NetworkStateManager networkStateManager, TicketApiClient repository) {
        super(networkStateManager);
        this.repository = repository;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        if (getView2().getCheckoutState().isIncomplete()) {
            singleTransformer();
        }
    }

    public void singleTransformer() {
        getView2().hideContent();
        getView2().hideContent();
        long eventId = getView2().getEventId();
        // zip emits only after both sources have emitted. If either source fails, onError runs and
        // nothing is written into the state.
        subscribeOnUi(rx.Observable.zip(
                repository.loadSessionInfo(eventId),
                repository.loadGoods(eventId),
                OrderPairFunction.getInstance()), new Subscriber<Pair<Booking, List<GoodsCatalog>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView2().showError(e);
                e.printStackTrace();
            }

            @Override
            public void onNext(Pair<Booking, List<GoodsCatalog>> bookingListPair) {
                handlePair(bookingListPair);
            }

            public void handlePair(Pair<Booking, List<GoodsCatalog>> pair) {
                // Every field is written before goBack, because the host builds its resolver from
                // this state.
                getView2().getCheckoutState().setBasket(pair.first.getTicket());
                getView2().getCheckoutState().setEventInfo(pair.first.getEvent());
                getView2().getCheckoutState().setHall(pair.first.getPrice());
                getView2().getCheckoutState().setGoods(pair.second);
                getView2().getHostActivity().goBack();
            }
        });
    }

    @Override
    protected void retry() {
        singleTransformer();
    }
}
