/*
 * Builds the app-level dependency graph from one AppModule as a chain of providers: context, then
 * database, then TicketDao, then SessionNotificationInteractor. Each link is wrapped in
 * DoubleCheck, so the first get() creates the object and later calls return that same object for
 * the life of this component. The service injector and getSessionManager both read the final
 * provider, so they share the one interactor.
 */
package ru.rambler.buyticket.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rambler.buyticket.data.ServiceMembersInjector;
import ru.rambler.buyticket.data.SessionNotificationJobIntentService;
import ru.rambler.buyticket.data.database.AppDatabase;
import ru.rambler.buyticket.di.providers.AppDatabaseFactory;
import ru.rambler.buyticket.di.providers.AppModule;
import ru.rambler.buyticket.di.providers.ContextFactory;
import ru.rambler.buyticket.di.providers.DataSourceFactory;
import ru.rambler.buyticket.di.providers.LocalDataSourceFactory;
import ru.rambler.buyticket.checkout.model.SessionNotificationInteractor;
import ru.rambler.buyticket.storage.TicketDao;

@SuppressWarnings("ALL")
public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<TicketDao> sessionRepositoryProvider;

  private Provider<SessionNotificationInteractor> sessionManagerProvider;

  private MembersInjector<SessionNotificationJobIntentService> sessionJobInjector;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order here matters: each provider takes the ones assigned above it. A field read before
    // its assignment would hand null into a factory.
    this.contextProvider =
            DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.databaseProvider =
            DoubleCheck.provider(
                    AppDatabaseFactory.create(
                            builder.appModule, contextProvider));

    this.sessionRepositoryProvider =
            DoubleCheck.provider(
                    LocalDataSourceFactory.create(
                            builder.appModule, contextProvider, databaseProvider));

    this.sessionManagerProvider =
            DoubleCheck.provider(DataSourceFactory.create(builder.appModule, sessionRepositoryProvider));

    // The job service receives the same memoized interactor that getSessionManager returns.
    this.sessionJobInjector =
            ServiceMembersInjector.create(sessionManagerProvider);
  }


  @Override
  public void injectService(SessionNotificationJobIntentService service) {
    // Fills the injectable members of a service that already exists. It must be called before the
    // service uses those members.
    sessionJobInjector.injectMembers(service);
  }

  @Override
  public SessionNotificationInteractor getSessionManager() {
    return sessionManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * The appModule setter already rejects null, so this check only catches a builder whose setter
     * was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
