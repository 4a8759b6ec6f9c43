/*
 * Supplies a TicketHtmlCache, built by NetworkModule.provideAuthInterceptor from the current
 * Context and OkHttpClient.
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;

public final class BuyTicketConfigFactory implements Factory<TicketHtmlCache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BuyTicketConfigFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public TicketHtmlCache get() {
    // Both providers are asked again on every get(). A null from the module method ends in a
    // NullPointerException, never a null cache.
    return Preconditions.checkNotNull(
        module.provideAuthInterceptor(contextProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketHtmlCache> create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    // Static form of the constructor.
    return new BuyTicketConfigFactory(module, contextProvider, clientProvider);
  }
}
