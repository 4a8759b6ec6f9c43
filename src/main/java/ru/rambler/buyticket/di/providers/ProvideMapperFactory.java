/*
 * Dagger factory that yields a TicketRepository2 from the AppComponent via
 * ServiceModule.provideCatalogApi. ProvideCartInteractorFactory takes this type as its second
 * input.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;

public final class ProvideMapperFactory implements Factory<TicketRepository2> {
  private final ServiceModule module;

  private final Provider<AppComponent> cartProvider;

  public ProvideMapperFactory(ServiceModule module, Provider<AppComponent> cartProvider) {
    assert module != null;
    this.module = module;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
  }

  @Override
  public TicketRepository2 get() {
    // The AppComponent is fetched anew on each call. A null TicketRepository2 throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCatalogApi(cartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRepository2> create(
      ServiceModule module, Provider<AppComponent> cartProvider) {
    return new ProvideMapperFactory(module, cartProvider);
  }
}
