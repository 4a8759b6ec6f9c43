/*
 * Dagger factory that builds a new AuthResultPresenter on every get(). It takes the auth client
 * and account service from their providers, then runs the members injector on the new instance.
 * create() is the static way to obtain the factory.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import ru.rambler.id.client.RamblerIdClient;
import ru.rambler.kassa.sdk.api.services.impl.AccountService;

@SuppressWarnings("all")
public final class AuthResultPresenterFactory implements dagger.internal.Factory<AuthResultPresenter> {
  private final dagger.MembersInjector<AuthResultPresenter> presenterMembersInjector;

  private final javax.inject.Provider<RamblerIdClient> authClientProvider;

  private final javax.inject.Provider<AccountService> userServiceProvider;

  public AuthResultPresenterFactory(dagger.MembersInjector<AuthResultPresenter> presenterMembersInjector, javax.inject.Provider<RamblerIdClient> authClientProvider, javax.inject.Provider<AccountService> userServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert authClientProvider != null;
    this.authClientProvider = authClientProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AuthResultPresenter get() {
    // The constructor runs before injection, so members set by the injector are not yet available
    // inside the constructor.
    return dagger.internal.MembersInjectors.injectMembers(
        presenterMembersInjector, new AuthResultPresenter(authClientProvider.get(), userServiceProvider.get()));
  }

  public static dagger.internal.Factory<AuthResultPresenter> create(dagger.MembersInjector<AuthResultPresenter> presenterMembersInjector, javax.inject.Provider<RamblerIdClient> authClientProvider, javax.inject.Provider<AccountService> userServiceProvider) {  
      return new AuthResultPresenterFactory(presenterMembersInjector, authClientProvider, userServiceProvider);
  }
}
