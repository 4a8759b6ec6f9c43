/*
 * Dagger factory that builds an AccountService each time get is called, taking one value from each
 * of its eleven providers. The values are passed to the constructor in its parameter order. The
 * static create method returns the same factory typed as Factory<AccountService>.
 */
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
import ru.rambler.kassa.sdk.auth.KassaApiClient;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Implements the raw Factory type; the typed view comes from create's return type.
 */
public final class AccountServiceFactory implements dagger.internal.Factory {

  /**
   * Supplies the card DAO, passed as the first constructor argument.
   */
  private final javax.inject.Provider<StoredCardDao> daoProvider;
  private final javax.inject.Provider<RamblerIdClient> idClientProvider;
  private final javax.inject.Provider<ApiService> apiServiceProvider;
  private final javax.inject.Provider<SessionManager> userManagerProvider;
  private final javax.inject.Provider<DtoMapper> cardMapperProvider;
  /**
   * Supplies the RetryHandlerProvider that becomes the service's ticketApi, the source of retry
   * handling for card fetches.
   */
  private final javax.inject.Provider<RetryHandlerProvider> ticketApiProvider;
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
  private final javax.inject.Provider<RamblerUserDao> userStorageProvider;
  private final javax.inject.Provider<NetworkStateManager> networkStateProvider;
  /**
   * Supplies the AppConfig that restoreSession reads to choose its debug or release path.
   */
  private final javax.inject.Provider<AppConfig> sessionProvider;
  /**
   * Despite the field name, this provider supplies the KassaApiClient, which becomes the service's
   * last constructor argument.
   */
  private final javax.inject.Provider<KassaApiClient> cardStorageProvider;

  /**
   * The asserts take effect only when JVM assertions are enabled; otherwise a null provider is
   * accepted here and fails later inside get.
   */
  public AccountServiceFactory(javax.inject.Provider<StoredCardDao> daoProvider,
      javax.inject.Provider<RamblerIdClient> idClientProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<SessionManager> userManagerProvider,
      javax.inject.Provider<DtoMapper> cardMapperProvider,
      javax.inject.Provider<RetryHandlerProvider> ticketApiProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RamblerUserDao> userStorageProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<AppConfig> sessionProvider,
      javax.inject.Provider<KassaApiClient> cardStorageProvider) {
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
   * Creates a new AccountService on every call. Whether the dependencies are shared between
   * services depends on what each provider returns. The argument order must match the
   * AccountService constructor exactly, with the KassaApiClient last.
   */
  public AccountService get() {
    return new AccountService(
        daoProvider.get(),
        idClientProvider.get(),
        apiServiceProvider.get(),
        userManagerProvider.get(),
        cardMapperProvider.get(),
        ticketApiProvider.get(),
        databaseHelperProvider.get(),
        userStorageProvider.get(),
        networkStateProvider.get(),
        sessionProvider.get(),
        cardStorageProvider.get());
  }

  /**
   * Static entry point that wraps the same eleven providers in a new factory instance.
   */
  public static dagger.internal.Factory<AccountService> create(
      javax.inject.Provider<StoredCardDao> daoProvider,
      javax.inject.Provider<RamblerIdClient> idClientProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<SessionManager> userManagerProvider,
      javax.inject.Provider<DtoMapper> cardMapperProvider,
      javax.inject.Provider<RetryHandlerProvider> ticketApiProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RamblerUserDao> userStorageProvider,
      javax.inject.Provider<NetworkStateManager> networkStateProvider,
      javax.inject.Provider<AppConfig> sessionProvider,
      javax.inject.Provider<KassaApiClient> cardStorageProvider) {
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
