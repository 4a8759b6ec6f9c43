/*
 * Loads banner contact info through BannerRepository, with CachingFetcher supplied with the
 * request cache and the two schedulers.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import ru.rambler.popcorn.sdk.data.profile.ContactInfo;
import ru.rambler.popcorn.sdk.data.banner.BannerRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class BannerUseCase  extends CachingFetcher<ContactInfo, CachingFetcher.FetchRequest<ContactInfo>> {
    private final BannerRepository bannerRepository;

    public BannerUseCase(RequestCache cache, rx.Scheduler observeScheduler, rx.Scheduler subscribeScheduler, BannerRepository bannerRepository) {
        super(cache, observeScheduler, subscribeScheduler);
        this.bannerRepository = bannerRepository;
    }

    @Override
    protected String keyFor(FetchRequest<ContactInfo> request) {
        // The key ignores the request, so every banner request maps to the same single key.
        return "banner";
    }

    @Override
    protected rx.Observable<ContactInfo> fetch(FetchRequest<ContactInfo> request) {
        // The same fixed key is also the argument the repository loads with.
        return bannerRepository.loadBanner(keyFor(request));
    }
}
