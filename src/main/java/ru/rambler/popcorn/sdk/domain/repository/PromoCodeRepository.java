package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import ru.rambler.popcorn.sdk.domain.data.PromoCode;

public interface PromoCodeRepository {
    /**
     * Takes a boxed Long, so the type allows null.
     */
    Stream<PromoCode> getPromoCode(Long eventId);

}
