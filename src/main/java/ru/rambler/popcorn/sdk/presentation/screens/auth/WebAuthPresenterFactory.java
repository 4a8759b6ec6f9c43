/*
 * Dagger factory that creates a new WebAuthPresenter on each get(). It passes the SessionManager
 * from authProvider and the AccountService from userServiceProvider, then runs the members
 * injector on the result.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;
import ru.rambler.kassa.sdk.ui3.SessionManager;

@SuppressWarnings("all")
public final class WebAuthPresenterFactory implements dagger.internal.Factory<WebAuthPresenter> {
  private final dagger.MembersInjector<WebAuthPresenter> presenterMembersInjector;

  private final javax.inject.Provider<SessionManager> authProvider;

  private final javax.inject.Provider<AccountService> userServiceProvider;

  public WebAuthPresenterFactory(dagger.MembersInjector<WebAuthPresenter> presenterMembersInjector, javax.inject.Provider<SessionManager> authProvider, javax.inject.Provider<AccountService> userServiceProvider) {
    // Assertions are checked only when enabled at runtime.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public WebAuthPresenter get() {
    // The constructor runs first and injection second, so injected members are unset during
    // construction.
    return dagger.internal.MembersInjectors.injectMembers(
        presenterMembersInjector, new WebAuthPresenter(authProvider.get(), userServiceProvider.get()));
  }

  public static dagger.internal.Factory<WebAuthPresenter> create(dagger.MembersInjector<WebAuthPresenter> presenterMembersInjector, javax.inject.Provider<SessionManager> authProvider, javax.inject.Provider<AccountService> userServiceProvider) {  
      return new WebAuthPresenterFactory(presenterMembersInjector, authProvider, userServiceProvider);
  }
}
