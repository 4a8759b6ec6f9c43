/*
 * Fetches a List of ContactItem through PolicyFetcher. Categories come from firstSource on the
 * cached path and from secondSource on the remote path. PolicyFetcher receives the cache and both
 * schedulers and calls these overrides.
 */
package ru.rambler.popcorn.sdk.domain.cards;

import rx.Scheduler;

import java.util.List;

import ru.rambler.popcorn.sdk.data.contact.ContactItem;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.repository.CategoriesRepository;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchRequest;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;

public class CardListUseCase extends PolicyFetcher<List<ContactItem>, FetchRequest<List<ContactItem>>> {
    private CategoriesRepository firstSource;
    private CategoriesRepository secondSource;

    public CardListUseCase(CategoriesRepository firstSource,
                           CategoriesRepository secondSource,
                           RequestCache cache,
                           Scheduler observeScheduler,
                           Scheduler subscribeScheduler) {
        super(cache,  observeScheduler, subscribeScheduler);
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    protected String keyFor(FetchRequest<List<ContactItem>> request) {
        // No key is built, and none of the overrides here read the request. If this tag reaches
        // RequestCache, getFuture returns null for it and putFuture stores nothing.
        return null;
    }

    @Override
    protected rx.Observable<List<ContactItem>> fetchCached(FetchRequest<List<ContactItem>> request) {
        // Both paths call the same getCategories method and differ only in which
        // CategoriesRepository answers.
        return firstSource.getCategories();
    }

    @Override
    protected rx.Observable<List<ContactItem>> fetchRemote(FetchRequest<List<ContactItem>> request) {
        return secondSource.getCategories();
    }

}
