package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.buyticket.api.RetryHandlerProvider;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.api.services.ApiService;
import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.database.DatabaseHelper;
import ru.rambler.kassa.sdk.database.dao.RamblerUserDao;
import ru.rambler.kassa.sdk.database.dao.StoredCardDao;
import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;
import ru.rambler.kassa.sdk.login.LoginManager;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Builds a new AccountService on every call, pulling each dependency from its provider at that
 * moment.
 */
public final class AccountServiceFactory implements b.a.b_2 {

  private final javax.a.a_2<StoredCardDao> daoProvider;
  private final javax.a.a_2<RamblerIdClient> idClientProvider;
  private final javax.a.a_2<ApiService> apiServiceProvider;
  private final javax.a.a_2<SessionManager> userManagerProvider;
  private final javax.a.a_2<DtoMapper> cardMapperProvider;
  private final javax.a.a_2<RetryHandlerProvider> ticketApiProvider;
  private final javax.a.a_2<DatabaseHelper> databaseHelperProvider;
  private final javax.a.a_2<RamblerUserDao> userStorageProvider;
  private final javax.a.a_2<NetworkStateManager> networkStateProvider;
  private final javax.a.a_2<AppConfig> sessionProvider;
  /**
   * Despite the field name, this provider supplies the LoginManager, which becomes the service's
   * last constructor argument.
   */
  private final javax.a.a_2<LoginManager> cardStorageProvider;

  public AccountServiceFactory(javax.a.a_2<StoredCardDao> daoProvider,
      javax.a.a_2<RamblerIdClient> idClientProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<SessionManager> userManagerProvider,
      javax.a.a_2<DtoMapper> cardMapperProvider,
      javax.a.a_2<RetryHandlerProvider> ticketApiProvider,
      javax.a.a_2<DatabaseHelper> databaseHelperProvider,
      javax.a.a_2<RamblerUserDao> userStorageProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<AppConfig> sessionProvider,
      javax.a.a_2<LoginManager> cardStorageProvider) {
    // These checks fire only when assertions are enabled. Without them, a null provider fails
    // later, inside get().
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert idClientProvider != null;
    this.idClientProvider = idClientProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert cardMapperProvider != null;
    this.cardMapperProvider = cardMapperProvider;
    assert ticketApiProvider != null;
    this.ticketApiProvider = ticketApiProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert cardStorageProvider != null;
    this.cardStorageProvider = cardStorageProvider;
  }

  /**
   * Delegates to get(), so each request returns a fresh instance rather than a shared one.
   */
  @Override
  public Object a() {
    return get();
  }

  public AccountService get() {
    // The argument order must match the AccountService constructor. Several of these parameters
    // share types in shape only, so a swap would still compile only where the types happen to line
    // up.
    return new AccountService(
        daoProvider.a(),
        idClientProvider.a(),
        apiServiceProvider.a(),
        userManagerProvider.a(),
        cardMapperProvider.a(),
        ticketApiProvider.a(),
        databaseHelperProvider.a(),
        userStorageProvider.a(),
        networkStateProvider.a(),
        sessionProvider.a(),
        cardStorageProvider.a());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It performs no other work.
   */
  public static b.a.b_2<AccountService> create(
      javax.a.a_2<StoredCardDao> daoProvider,
      javax.a.a_2<RamblerIdClient> idClientProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<SessionManager> userManagerProvider,
      javax.a.a_2<DtoMapper> cardMapperProvider,
      javax.a.a_2<RetryHandlerProvider> ticketApiProvider,
      javax.a.a_2<DatabaseHelper> databaseHelperProvider,
      javax.a.a_2<RamblerUserDao> userStorageProvider,
      javax.a.a_2<NetworkStateManager> networkStateProvider,
      javax.a.a_2<AppConfig> sessionProvider,
      javax.a.a_2<LoginManager> cardStorageProvider) {
    return new AccountServiceFactory(
        daoProvider,
        idClientProvider,
        apiServiceProvider,
        userManagerProvider,
        cardMapperProvider,
        ticketApiProvider,
        databaseHelperProvider,
        userStorageProvider,
        networkStateProvider,
        sessionProvider,
        cardStorageProvider);
  }
}
