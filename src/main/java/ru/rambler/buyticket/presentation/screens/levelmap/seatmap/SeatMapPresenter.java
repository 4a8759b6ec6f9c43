/*
 * Drives the seat-map screen. On start, if the map isn't ready, it renders the scheme, loads the
 * event poster when the event has an address, and sets the disabled-visitor icon; it may then show
 * a hint, as decided by ShowPolicy. singleTransformer clears the goods counts, creates an order
 * from the CheckoutState through OrderInteractor, and stores the returned Trip as the event. It
 * then asks the host activity for the next screen. imageLoader and statusChecker are
 * package-visible so that the members injector can set them after construction.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.seatmap;

import android.text.TextUtils;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.checkout.model.ShowState;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.levelmap.LevelMapView;
import ru.rambler.buyticket.utils.ResizedImageLoader;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class SeatMapPresenter extends NetworkAwarePresenter<LevelMapView> {

    private final OrderInteractor repository;
    /**
     * Null until field injection runs, so onStart2 depends on the presenter having been injected.
     */
    ResizedImageLoader imageLoader;

    ShowPolicy statusChecker;

    public SeatMapPresenter(NetworkStateManager networkStateManager, OrderInteractor repository, ShowPolicy statusChecker) {
        super(networkStateManager);
        this.repository = repository;
        this.statusChecker = statusChecker;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        if (!getView2().isMapReady()) {
            getView2().renderScheme();
            // This check also guards getImageUrl, which reads the address through the event info
            // without a null check.
            if (completableTransformer()) {
                imageLoader.load(getImageUrl(), SeatMapBitmapCallback.create(this));
            }
            getView2().setDisabledVisitorIcon();
        }
        showHintIfNeeded();
    }

    @Override
    protected void retry() {

    }

    public void singleTransformer() {
        final CheckoutState checkoutState = getView2().getCheckoutState();
        // The counts are emptied on the shared state itself, so the order request and later
        // screens see no goods.
        checkoutState.getGoodsCounts()
                .clear();
        subscribeOnUi(repository.createOrder(checkoutState), new Subscriber<Trip>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden on both the error path and the success path (onMapLoaded).
                getView2().hideProgress2();
                getView2().showError(e);
            }

            @Override
            public void onNext(Trip trip) {
                handleTrip(trip);
            }

            public void handleTrip(Trip trip) {
                onMapLoaded(trip);
            }
        });
    }

    private boolean completableTransformer() {
        Event3 eventInfo = getView2().getCheckoutState().getEventInfo();
        // For example, an event with a null or "" address gives false, so no poster load starts.
        return eventInfo != null && !TextUtils.isEmpty(eventInfo.getAddress());
    }

    private String getImageUrl() {
        return getView2().getCheckoutState().getEventInfo().getAddress();
    }

    private void onMapLoaded(Trip trip) {
        getView2().hideProgress2();
        // The trip is stored before navigation so the next screen can read it from the state.
        getView2().getCheckoutState().setEvent(trip);
        getView2().getHostActivity().showScreen(getView2());
    }

    private void showHintIfNeeded() {
        Event3 eventInfo = getView2().getCheckoutState().getEventInfo();
        // Does nothing if event info is null; the hint is shown only when the
        // policy reports DID_NOT_SHOWN.
        if (eventInfo == null) return;
        ShowState state = statusChecker.getShowState(eventInfo.getId(), eventInfo.getSubtitle());
        if (state == ShowState.DID_NOT_SHOWN) getView2().showProgress2();
    }

}
