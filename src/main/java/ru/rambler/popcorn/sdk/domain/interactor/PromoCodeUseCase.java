/*
 * Passes a promo code lookup for an order id straight to PromoCodeRepository, with no caching or
 * scheduling.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import ru.rambler.popcorn.sdk.domain.data.PromoCode;
import ru.rambler.popcorn.sdk.domain.repository.PromoCodeRepository;

/**
 * Promo code use case
 */

public final class PromoCodeUseCase {
    private final PromoCodeRepository repository;

    public PromoCodeUseCase(PromoCodeRepository sberbankPromoCodeRepository) {
        this.repository = sberbankPromoCodeRepository;
    }

    /**
     * The boxed orderId is forwarded as is, null included.
     */
    public final rx.Observable<PromoCode> getPromoCode(Long orderId) {
        return repository.getPromoCode(orderId);
    }
}
