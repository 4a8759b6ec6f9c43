/*
 * Supplies a BuyTicketApiService. Whenever get() is called, it passes the provider's Retrofit to
 * DomainModule.provideBuyTicketApiService. This is the same pattern as the ApiService factory, but
 * for the ticket-buying service type.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.rambler.buyticket.api.service.BuyTicketApiService;

public final class BuyTicketApiServiceFactory implements Factory<BuyTicketApiService> {
  private final DomainModule module;
  private final Provider<Retrofit> retrofitProvider;

  public BuyTicketApiServiceFactory(DomainModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuyTicketApiService get() {
    return Preconditions.checkNotNull(
        module.provideBuyTicketApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyTicketApiService> create(
      DomainModule module, Provider<Retrofit> retrofitProvider) {
    return new BuyTicketApiServiceFactory(module, retrofitProvider);
  }
}
