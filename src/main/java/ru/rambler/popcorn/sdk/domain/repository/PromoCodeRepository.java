/*
 * Emits the PromoCode for a boxed event id through an Rx Observable.
 */
package ru.rambler.popcorn.sdk.domain.repository;

import rx.Observable;

import ru.rambler.popcorn.sdk.domain.data.PromoCode;

public interface PromoCodeRepository {
    Observable<PromoCode> getPromoCode(Long eventId);

}
