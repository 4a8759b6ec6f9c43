/*
 * Decides what the stadium screen shows and turns sector picks into checkout state. On start it
 * reuses a seat selection already held in the checkout state; otherwise it loads one from the
 * ticket API, and retry repeats that load. A loaded selection is stored back into the state and
 * rendered as an HTML scheme when it has a note, or otherwise as a list of level orders. Picks
 * from either mode end in applySector.
 */
package ru.rambler.buyticket.presentation.screens.stadium;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.data.vo.SeatSelection;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.payment.TicketApiClient;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class StadiumPresenter extends NetworkAwarePresenter<StadiumView> {

    private final TicketApiClient repository;

    public StadiumPresenter(NetworkStateManager networkStateManager, TicketApiClient repository) {
        super(networkStateManager);
        this.repository = repository;
    }

    @Override
    protected void retry() {
        singleTransformer();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        SeatSelection preloaded = getView2().getCheckoutState().getPaymentInfo();
        if (preloaded == null) {
            singleTransformer();
        } else {
            showSchemeData(preloaded);
        }
    }

    /**
     * @param url to handle
     * @return true if was handled
     */
    public boolean handleUrl(String url) {
        boolean isSector = url.startsWith("sector://");

        if (isSector) {
            url = url.replace("sector://", "");

            selectSectorFromUrl(url);
        }

        return isSector;
    }

    public void selectSector(String name) {
        applySector(name);
    }

    private void selectSectorFromUrl(String name) {
        applySector(name);
    }

    /**
     * Clears the chosen session, records the sector name and selects the seat by that name in the
     * checkout state, then calls the host's showScreen with this view.
     */
    private void applySector(String name) {
        getView2().getCheckoutState().setSession((Order3) null);
        getView2().getCheckoutState().setName(name);
        getView2().getCheckoutState().selectSeatByName(name);
        getView2().getHostActivity().showScreen(getView2());
    }

    /**
     * A non-empty buyer list supplies its title as the seat list id; otherwise null is passed.
     * Content stays hidden until the result arrives, and errors go to the view's showError.
     */
    private void singleTransformer() {
        CheckoutState presenter = getView2().getCheckoutState();

        String seatListId = null;
        SeatList buyer = presenter.getBuyer();
        if (buyer != null && !buyer.isEmpty()) {
            seatListId = buyer.getTitle();
        }

        getView2().hideContent();

        subscribeOnUi(repository.loadHallScheme(presenter.getBasket().getId(), seatListId), new Subscriber<SeatSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView2().showError(e);
            }

            @Override
            public void onNext(SeatSelection seatSelection) {
                showSchemeData(seatSelection);
            }
        });
    }

    /**
     * Storing the selection in checkout state lets a later onStart2 render it without reloading.
     */
    private void showSchemeData(SeatSelection seatSelection) {
        Session session = seatSelection.getSession();

        getView2().getCheckoutState().setSessionGroup(session);
        getView2().getCheckoutState().setPaymentInfo(seatSelection);
        getView2().showContent();

        if (seatSelection.hasNote()) {
            getView2().showScheme(seatSelection);
        } else {
            getView2().showLevels(seatSelection.getSession().getOrders());
        }
    }

}
