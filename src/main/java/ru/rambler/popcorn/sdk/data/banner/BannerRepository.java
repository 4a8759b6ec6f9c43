/*
 * Fetches a banner from ApiService and turns it into a ContactInfo stream. The raw response passes
 * through ApiErrorTransformer, the retry handler, MapBannerFunc and NonNullFilter in that order.
 * Retries therefore refetch the raw response, and only non-null mapped values reach subscribers.
 */
package ru.rambler.popcorn.sdk.data.banner;

import rx.Observable;
import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.item.ItemMapper;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;

public class BannerRepository {

    private final ApiService apiService;
    private final ItemMapper mapper;
    private final RetryHandlerProvider scheduler;
    private final NetworkStateManager networkState;

    public BannerRepository(final ApiService apiService, final ItemMapper mapper, final RetryHandlerProvider scheduler, final NetworkStateManager networkState) {
        this.apiService = apiService;
        this.mapper = mapper;
        this.scheduler = scheduler;
        this.networkState = networkState;
    }

    public Observable<ContactInfo> loadBanner(final String cacheKey) {
        // Retry sits before the mapping, so each retry resubscribes to getBanner and asks the
        // network again. A mapper result of null is dropped by the filter and never emitted.
        return apiService.getBanner()
                .compose(new ApiErrorTransformer(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .map(MapBannerFunc.create(mapper))
                .filter(NonNullFilter.instance());
    }
}
