/*
 * Manages stored payment cards shown on an edit-profile view. When attached to a view that already
 * lists cards, it sends them to the account service's removeStoredCards call and reports progress
 * through onSyncStarted, onSyncSuccess and onSyncError. With no listed cards, attaching falls back
 * to DataPresenter, whose data comes from the cached wallet state. syncStoredCards repeats the
 * removal on demand.
 */
package ru.rambler.kassa.sdk.auth.presenter;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.dto.CardList;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.auth.view.EditProfileView;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.providers.DataPresenter;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class StoredCardsPresenter extends DataPresenter<UserWallet, EditProfileView> {

    private final AccountService cardService;

    public StoredCardsPresenter(final SessionManager base, final CityRepository geo, final NetworkStateManager networkStateManager,
                                final AccountService cardService) {
        super(base, geo, networkStateManager);
        this.cardService = cardService;
    }

    @Override
    public void onViewAttached() {
        final List<StoredCard> cards = view.getStoredCards();
        // A null or empty list skips the remove call and takes the normal data-loading path
        // instead, so an empty list never reaches removeStoredCards from here.
        if (cards != null && !cards.isEmpty()) {
            loadCards(cards);
        } else {
            super.onViewAttached();
        }
    }

    @Override
    public rx.Observable<UserWallet> createObservable() {
        return cardService.loadCachedState();
    }

    public void syncStoredCards() {
        // The view's current list goes to removeStoredCards directly, without the null-or-empty
        // test that onViewAttached applies.
        loadCards(view.getStoredCards());
    }

    private void loadCards(List<StoredCard> cards) {
        // The syncing state is signalled before subscribing, so the view enters it even when the
        // request fails at once.
        view.onSyncStarted();
        clearSubscriptions();
        subscribe(cardService.removeStoredCards(cards), new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onSyncError(e);
            }

            @Override
            public void onNext(Object o) {
                // Items are cast to CardList because the subscriber is raw; the returned list is
                // not passed to the view, which only receives the success signal.
                onCardsLoaded((CardList) o);
            }

            public void onCardsLoaded(final CardList cards) {
                view.onSyncSuccess();
            }
        });
    }
}
