/*
 * Dagger factory that yields a TicketRepository by handing a RemoteTicketRepository and a
 * TicketRepository2 to ServiceModule.provideCompositeApi. Every get() pulls fresh values from both
 * providers and calls the module again, so this class holds no instance of its own. Reuse, if any,
 * comes from the providers' scoping.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.buyticket.ticketloader.cache.RemoteTicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository;
import ru.rambler.buyticket.ticketloader.cache.TicketRepository2;

public final class ProvideCartInteractorFactory implements Factory<TicketRepository> {
  private final ServiceModule module;

  private final Provider<RemoteTicketRepository> converterProvider;

  private final Provider<TicketRepository2> mapperProvider;

  public ProvideCartInteractorFactory(
      ServiceModule module,
      Provider<RemoteTicketRepository> converterProvider,
      Provider<TicketRepository2> mapperProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider is accepted here
    // and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TicketRepository get() {
    return Preconditions.checkNotNull(
        module.provideCompositeApi(converterProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRepository> create(
      ServiceModule module,
      Provider<RemoteTicketRepository> converterProvider,
      Provider<TicketRepository2> mapperProvider) {
    return new ProvideCartInteractorFactory(module, converterProvider, mapperProvider);
  }
}
