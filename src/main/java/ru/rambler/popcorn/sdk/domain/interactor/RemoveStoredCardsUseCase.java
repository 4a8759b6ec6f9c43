/*
 * Sends a stored-card removal through AccountService, with CachingFetcher supplied with cache and
 * schedulers. setStoredCards must be called before fetch runs, because fetch reads the field at
 * that moment; if it was never set, null is passed.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

import ru.rambler.buyticket.data.dto.CardList;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.helpers.OAuthUrlParser;

public class RemoveStoredCardsUseCase extends CachingFetcher<CardList, CachingFetcher.FetchRequest<CardList>> {
    private AccountService cardService;
    private List<StoredCard> storedCards;

    public RemoveStoredCardsUseCase(AccountService cardService, RequestCache cache, rx.Scheduler observeScheduler, rx.Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.cardService=cardService;
    }

    @Override
    protected String keyFor(FetchRequest<CardList> request) {
        // A fixed key, independent of which cards are being removed.
        return "removeStoredCards";
    }

    @Override
    public rx.Observable<CardList> fetch(FetchRequest<CardList> request) {
        // A null nonce is saved through OAuthUrlParser before every removal call.
        OAuthUrlParser.saveNonce(null);
        return cardService.removeStoredCards(storedCards);
    }

    public void setStoredCards(List<StoredCard> storedCards) {
        this.storedCards = storedCards;
    }
}
