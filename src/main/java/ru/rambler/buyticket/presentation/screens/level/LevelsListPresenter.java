/*
 * Gives the level list screen the hall's Session, reusing the one cached in the checkout state or
 * loading it by basket id. A loaded session is written back to the checkout state before it is
 * shown, so a later start skips the network. Both paths end in autoSelectLevel.
 */
package ru.rambler.buyticket.presentation.screens.level;

import rx.Subscriber;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.payment.TicketApiClient;
import ru.rambler.kassa.base.NetworkAwarePresenter;

public class LevelsListPresenter extends NetworkAwarePresenter<LevelsListView> {
    private final TicketApiClient interactor;

    public LevelsListPresenter(NetworkStateManager networkStateManager, TicketApiClient interactor) {
        super(networkStateManager);
        this.interactor = interactor;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        Session session = getView2().getCheckoutState().getSessionGroup();
        // A null session group means nothing is cached yet, so content is hidden and a load
        // starts.
        if (session == null) singleTransformer();
        else {
            getView2().showLevels(session);
            autoSelectLevel(session);
        }
    }

    private void singleTransformer() {
        // Dropping earlier subscriptions first keeps a retry from leaving two loads running at
        // once.
        clearSubscriptions();
        getView2().hideContent();
        subscribeOnUi(interactor.loadHall(getView2().getCheckoutState().getBasket().getId()), new Subscriber<Session>() {
            @Override
            public void onNext(Session session) {
                onSessionLoaded(session);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach the view; retry reruns the whole load.
                getView2().showError(e);
            }

            public void onSessionLoaded(Session session) {
                getView2().getCheckoutState().setSessionGroup(session);
                getView2().showLevels(session);
                autoSelectLevel(session);
            }
        });
    }

    // A hall with a single level skips the chooser
    private void autoSelectLevel(Session session) {
        // One order selects index 0 at once; zero or several orders just show the list, so an
        // empty session shows an empty list.
        if (session.getOrders().size() == 1) getView2().selectLevel(0);
        else getView2().showContent();
    }

    @Override
    protected void retry() {
        singleTransformer();
    }
}
