/*
 * Loads the user's stored payment cards through AccountService and exposes them as a
 * CachingFetcher under a fixed cache key.
 */
package ru.rambler.popcorn.sdk.domain.account;

import rx.Observable;
import rx.Scheduler;

import java.util.List;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class PaymentCardsRequest extends CachingFetcher<List<StoredCard>, CachingFetcher.FetchRequest<List<StoredCard>>> {

    private final AccountService cardsService;

    public PaymentCardsRequest(AccountService cardsService,
                               RequestCache cache,
                               Scheduler observeScheduler,
                               Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.cardsService = cardsService;
    }

    /**
     * The key is a constant and, unlike the server-based keys, does not depend on the current
     * server, so one key covers every request and server.
     */
    @Override protected String keyFor(FetchRequest<List<StoredCard>> requestToGroup) {
        return "paymentCards";
    }

    @Override
    public Observable<List<StoredCard>> fetch(FetchRequest<List<StoredCard>> request) {
        return cardsService.getStoredCards();
    }
}
