/*
 * Fetches a promo code for a promotion id straight from the API, with no caching or retry. The
 * Kotlin Intrinsics checks reject a null ApiService at construction and a null Observable returned
 * by the API call.
 */
package ru.rambler.popcorn.sdk.data.promo;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.domain.data.PromoCode;
import ru.rambler.popcorn.sdk.domain.repository.PromoCodeRepository;

public final class SberbankPromoRepositoryImpl implements PromoCodeRepository {
  private final ApiService api;

  public SberbankPromoRepositoryImpl(ApiService apiService) {
    Intrinsics.checkParameterIsNotNull(apiService, "apiService");
    api = apiService;
  }

  @Override
  public Observable<PromoCode> getPromoCode(Long promotionId) {
    Observable<PromoCode> sberbankPromo = api.getSberbankPromo(promotionId);
    Intrinsics.checkExpressionValueIsNotNull(sberbankPromo, "apiService.getSberbankPromo(promotionId)");
    return sberbankPromo;
  }
}
