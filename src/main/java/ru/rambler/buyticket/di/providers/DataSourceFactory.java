package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.storage.TicketDao;

/**
 * Factory for the SessionNotificationInteractor, which AppModule builds from a TicketDao supplied
 * by eventProvider.
 */
public final class DataSourceFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<TicketDao> eventProvider;

  public DataSourceFactory(AppModule module,
      javax.a.a_2<TicketDao> eventProvider) {  
    assert module != null;
    this.module = module;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public SessionNotificationInteractor provide() {  
    // The TicketDao is fetched from its provider on every call, so scoping depends on how that
    // provider was built.
    return b.a.d_2.a(
        module.provideInteractor(eventProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SessionNotificationInteractor> create(AppModule module,
      javax.a.a_2<TicketDao> eventProvider) {  
    return new DataSourceFactory(module, eventProvider);
  }
}
