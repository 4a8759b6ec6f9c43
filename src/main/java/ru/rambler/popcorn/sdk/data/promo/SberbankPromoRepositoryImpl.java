package ru.rambler.popcorn.sdk.data.promo;

import c.e.b.h;

import f.d_2;

import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.domain.data.PromoCode;
import ru.rambler.popcorn.sdk.domain.repository.PromoCodeRepository;

/**
 * Returns a promo code straight from the API, with no caching or retry.
 */
public final class SberbankPromoRepositoryImpl implements PromoCodeRepository {
  private final ApiService api;

  public SberbankPromoRepositoryImpl(ApiService apiService) {
    // Checks the injected service before it is stored.
    h.b(apiService, "apiService");
    api = apiService;
  }

  @Override
  public d_2<PromoCode> getPromoCode(Long promotionId) {
    // promotionId is passed through unchanged. This class adds no handling for a null id.
    d_2<PromoCode> sberbankPromo = api.getSberbankPromo(promotionId);
    // Checks the returned stream before it is handed to the caller.
    h.a(sberbankPromo, "apiService.getSberbankPromo(promotionId)");
    return sberbankPromo;
  }
}
