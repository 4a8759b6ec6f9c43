/*
 * Serves the three repository reads from CacheStore alone: each method fetches the DTO stored
 * under the user id and maps it to a domain value. Mapping is done by small Func1 classes that
 * read this object's package-private mapper fields, so those fields must stay visible within the
 * package. Nothing here writes to the store; NetworkDataSource is the class that writes these DTO
 * types into a CacheStore.
 */
package ru.rambler.popcorn.sdk.data.source;

import java.util.List;

import ru.rambler.popcorn.sdk.data.dto.bonus.BalanceDto;
import ru.rambler.popcorn.sdk.data.dto.bonus.BonusDto;
import ru.rambler.popcorn.sdk.data.dto.bonus.PromoCodeDto;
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
 * Repository implementation based on {@link ru.rambler.popcorn.sdk.domain.data.CacheStore}
 */
public class CacheDataSource implements EventDetailsRepository {
    /**
     * These fields are package-private so that CacheBonusFunc, CacheBalanceFunc and
     * CacheReferralFunc can read them.
     */
    final HallListMapper bonusMapper;
    final HallMapper balanceMapper;
    final SeatMapper referralMapper;

    private final CacheStore storage;

    public CacheDataSource(SeatMapper referralMapper, HallListMapper bonusMapper,
                           HallMapper balanceMapper, CacheStore storage) {
        this.referralMapper = referralMapper;
        this.bonusMapper = bonusMapper;
        this.balanceMapper = balanceMapper;
        this.storage = storage;
    }

    @Override
    public Observable<Slot> getEventDetails(String userId) {
        return storage.get(userId, PromoCodeDto.class)
                .map(CacheReferralFunc.create(this));
    }

    @Override
    public Observable<List<Price>> getEventSchedule(String userId) {
        // The schedule is read as a BonusDto array, wrapped as a list, and then mapped. What is
        // emitted when no entry exists depends on CacheStore.
        return storage.get(userId, BonusDto[].class)
                .map(ArrayToListFunc.getInstance())
                .map(CacheBonusFunc.create(this));
    }

    @Override
    public Observable<Counter> getEventPrices(String userId) {
        return storage.get(userId, BalanceDto.class)
                .map(CacheBalanceFunc.create(this));
    }
}
