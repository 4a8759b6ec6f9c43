/*
 * Serves the three repository reads from ApiService and copies each response into CacheStore
 * before converting it. Each method first makes the API call. For details and prices, the shared
 * error transform and retry handler come next. A flatMap through a Network*Func then writes the
 * DTO under userId, and a map through a *MapperFunc builds the domain value from what the write
 * emits.
 */
package ru.rambler.popcorn.sdk.data.source;

import java.util.List;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper;
import ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper;
import ru.rambler.popcorn.sdk.data.metrics.Counter;
import ru.rambler.popcorn.sdk.data.metrics.Price;
import ru.rambler.popcorn.sdk.data.metrics.Slot;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.EventDetailsRepository;
import rx.Observable;

/**
 * Repository implementation loading data from {@link ApiService}; each response is saved
 * to {@link CacheStore} before it is mapped.
 */
public class NetworkDataSource implements EventDetailsRepository {
    private final ApiService apiService;
    private final SeatMapper referralMapper;
    private final HallListMapper bonusMapper;
    private final HallMapper balanceMapper;

    private final NetworkStateManager networkState;
    /**
     * This field is package-private so the Network*Func helpers can write to the store through it.
     */
    final CacheStore storage;
    private final RetryHandlerProvider scheduler;

    public NetworkDataSource(ApiService apiService, SeatMapper referralMapper,
                             HallListMapper bonusMapper, HallMapper balanceMapper,
                             NetworkStateManager networkState, CacheStore storage,
                             RetryHandlerProvider scheduler) {
        this.apiService = apiService;
        this.referralMapper = referralMapper;
        this.bonusMapper = bonusMapper;
        this.balanceMapper = balanceMapper;
        this.networkState = networkState;
        this.storage = storage;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<Slot> getEventDetails(String userId) {
        // compose runs before retryWhen, so the retry handler sees errors as ApiErrorTransformer
        // reports them, and each retry subscribes to getReferralCode again. The cache write and
        // mapping come after retryWhen, so their failures are not retried.
        return apiService.getReferralCode()
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(NetworkReferralFunc.create(this, userId))
                .map(ReferralMapperFunc.create(referralMapper));
    }

    @Override
    public Observable<List<Price>> getEventSchedule(String userId) {
        // This chain has no error transform or retry handler, so an error from
        // getBonusTargetActions reaches the subscriber as it was raised.
        return apiService.getBonusTargetActions()
                .flatMap(NetworkBonusFunc.create(this, userId))
                .map(BonusMapperFunc.create(bonusMapper));
    }


    @Override
    public Observable<Counter> getEventPrices(String userId) {
        // Uses the same order as getEventDetails: transform, retry, store, then map.
        return apiService.getBalance()
                .compose(new ApiErrorTransformer<>(networkState))
                .retryWhen(scheduler.getRetryHandler())
                .flatMap(NetworkBalanceFunc.create(this, userId))
                .map(BalanceMapperFunc.create(balanceMapper));
    }

}
