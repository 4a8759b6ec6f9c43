/*
 * Dagger factory that builds a SessionNotificationInteractor. It takes a TicketDao from
 * eventProvider and passes it to AppModule.provideInteractor, then rejects a null result.
 */
package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.storage.TicketDao;

public final class DataSourceFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<TicketDao> eventProvider;

  public DataSourceFactory(AppModule module,
      javax.inject.Provider<TicketDao> eventProvider) {  
    assert module != null;
    this.module = module;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The TicketDao is resolved on every call, so the DAO each interactor receives depends on the
   * provider's scoping and not on this factory.
   */
  public SessionNotificationInteractor provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideInteractor(eventProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the DAO provider.
   */
  public static dagger.internal.Factory<SessionNotificationInteractor> create(AppModule module,
      javax.inject.Provider<TicketDao> eventProvider) {  
    return new DataSourceFactory(module, eventProvider);
  }
}
