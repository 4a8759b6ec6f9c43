/*
 * Loads and shows the level scheme for the checkout held in the view's CheckoutState. On start it
 * fetches the scheme from TicketApiClient when no session is stored. If a session is stored and
 * the map isn't ready yet, it renders that session instead. Each loaded result is written back
 * into the CheckoutState as session and name before the view shows and renders it. It may then
 * show a hint, as decided by ShowPolicy. retry repeats the network load, and singleTransformer
 * hands the view to the host activity so it can move to the next screen.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.preview;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.checkout.model.ShowState;
import ru.rambler.buyticket.payment.TicketApiClient;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.levelmap.LevelMapView;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class PreviewPresenter extends NetworkAwarePresenter<LevelMapView> {

    private final TicketApiClient repository;

    private ShowPolicy statusChecker;

    public PreviewPresenter(NetworkStateManager networkStateManager, TicketApiClient repository,
                            ShowPolicy statusChecker) {

        super(networkStateManager);
        this.repository = repository;
        this.statusChecker = statusChecker;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // A stored session means a load already happened, so only rendering may still be needed
        // and no request is sent.
        Order3 order = getView2().getCheckoutState().getSession();
        if (order == null) {
            completableTransformer();
        } else {
            if (!getView2().isMapReady()) {
                onLevelLoaded(order);
            }
        }
        // Does nothing if event info is null.
        showHintIfNeeded();
    }

    @Override
    protected void retry() {
        completableTransformer();
    }

    private void completableTransformer() {
        getView2().hideContent();
        CheckoutState checkoutState = getView2().getCheckoutState();
        // The request is keyed by the basket id and the state's current name; onLevelLoaded later
        // overwrites that name with the order code.
        subscribeOnUi(repository.loadLevelScheme(checkoutState.getBasket().getId(), checkoutState
                .getName()), new Subscriber<Order3>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Content stays hidden because hideContent ran before the request, so only the
                // error is visible.
                getView2().showError(e);
            }

            @Override
            public void onNext(Order3 order3) {
                handleLevel(order3);
            }

            public void handleLevel(Order3 order3) {
                onLevelLoaded(order3);
            }
        });
    }

    public void singleTransformer() {
        getView2().getHostActivity().showScreen(getView2());
    }

    private void onLevelLoaded(Order3 level) {
        // Storing the session first lets the next onStart2 take the no-request branch.
        getView2().getCheckoutState().setSession(level);
        getView2().getCheckoutState().setName(level.getOrderCode());
        getView2().showContent();
        getView2().renderScheme();
    }

    private void showHintIfNeeded() {
        Event3 eventInfo = getView2().getCheckoutState().getEventInfo();
        if (eventInfo == null) return;
        ShowState state = statusChecker.getShowState(eventInfo.getId(), eventInfo.getSubtitle());
        // Any state other than DID_NOT_SHOWN leaves the hint unshown.
        if (state == ShowState.DID_NOT_SHOWN) getView2().showProgress2();
    }

}
