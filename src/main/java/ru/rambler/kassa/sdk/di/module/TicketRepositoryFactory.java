/*
 * Turns an AppComponent into an SdkConfig through SdkModule.provideTicketService; SdkConfig is
 * also the type ApplicationComponent.getSdkConfig returns.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.buyticket.config.AppComponent;
import ru.rambler.buyticket.config.SdkConfig;

public final class TicketRepositoryFactory implements Factory<SdkConfig> {
  private final SdkModule module;

  private final Provider<AppComponent> buyTicketApiProvider;

  public TicketRepositoryFactory(
      SdkModule module,
      Provider<AppComponent> buyTicketApiProvider) {
    assert module != null;
    this.module = module;
    assert buyTicketApiProvider != null;
    this.buyTicketApiProvider = buyTicketApiProvider;
  }

  @Override
  public SdkConfig get() {
    // Each get() resolves a component and builds a fresh SdkConfig, since provideTicketService
    // starts a new builder every time; a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTicketService(buyTicketApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SdkConfig> create(
      SdkModule module,
      Provider<AppComponent> buyTicketApiProvider) {
    return new TicketRepositoryFactory(module, buyTicketApiProvider);
  }
}
