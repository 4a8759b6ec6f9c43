/*
 * Loads the main banner from ApiService as a Contact stream: errors pass through
 * ApiErrorTransformer, failed calls are retried through the retry handler, then the DTO is mapped
 * and filtered.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import rx.Observable;

import ru.rambler.buyticket.api.ApiErrorTransformer;
import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.domain.vo.Contact;

public class BannerLoader {

  private final ApiService apiService;
  private final DtoMapper converter;
  private final RetryHandlerProvider scheduler;
  private final NetworkStateManager networkState;

  public BannerLoader(final ApiService apiService, final DtoMapper converter,
                      final RetryHandlerProvider scheduler, final NetworkStateManager networkState) {
    this.apiService = apiService;
    this.converter = converter;
    this.scheduler = scheduler;
    this.networkState = networkState;
  }

  public Observable<Contact> loadBanner() {
// retryWhen resubscribes to the request and the error transformer above it, so every retry issues
// a new call, while mapping and filtering run only on a value that arrives.
return apiService.getBanner()
    .compose(new ApiErrorTransformer(networkState))
    .retryWhen(scheduler.getRetryHandler())
    .map(BannerMapFunc.create(converter))
    .filter(SportsResponseFunc.getInstance());
  }

}
