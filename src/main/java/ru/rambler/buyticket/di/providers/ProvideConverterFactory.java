/*
 * Dagger factory that builds a RemoteTicketRepository from the AppComponent its provider supplies,
 * through ServiceModule.provideCartApi. Each get() repeats both the provider call and the module
 * call.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;

public final class ProvideConverterFactory implements Factory<RemoteTicketRepository> {
  private final ServiceModule module;

  private final Provider<AppComponent> cartProvider;

  /**
   * The asserts guard the arguments only when assertions are enabled. A null cartProvider would
   * otherwise fail at the first get().
   */
  public ProvideConverterFactory(ServiceModule module, Provider<AppComponent> cartProvider) {
    assert module != null;
    this.module = module;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public RemoteTicketRepository get() {
    return Preconditions.checkNotNull(
        module.provideCartApi(cartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteTicketRepository> create(
      ServiceModule module, Provider<AppComponent> cartProvider) {
    return new ProvideConverterFactory(module, cartProvider);
  }
}
