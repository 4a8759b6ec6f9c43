/*
 * Dagger factory that yields a TicketHtmlCache by passing the current AppComponent and
 * OkHttpClient from its providers to ServiceModule.provideInterceptors. Nothing is cached here:
 * each get() asks both providers again and calls the module method again, so any reuse depends on
 * how the providers themselves are scoped.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.ticketloader.cache.TicketHtmlCache;

public final class ProvideApiServiceFactory implements Factory<TicketHtmlCache> {
  private final ServiceModule module;

  private final Provider<AppComponent> cartProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  public ProvideApiServiceFactory(
      ServiceModule module,
      Provider<AppComponent> cartProvider,
      Provider<OkHttpClient> okHttpProvider) {
    assert module != null;
    this.module = module;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public TicketHtmlCache get() {
    // Providers are queried left to right, AppComponent before OkHttpClient. A null result throws
    // NullPointerException with the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideInterceptors(cartProvider.get(), okHttpProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketHtmlCache> create(
      ServiceModule module,
      Provider<AppComponent> cartProvider,
      Provider<OkHttpClient> okHttpProvider) {
    return new ProvideApiServiceFactory(module, cartProvider, okHttpProvider);
  }
}
