/*
 * Dagger members injector that sets WebAuthActivity.authenticator from its ResultHolder provider.
 * It takes a value from the provider on every injectMembers call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import ru.rambler.popcorn.sdk.ResultHolder;

@SuppressWarnings("all")
public final class WebAuthActivity_MembersInjector implements dagger.MembersInjector<WebAuthActivity> {
  private final javax.inject.Provider<ResultHolder> authProvider;

  public WebAuthActivity_MembersInjector(javax.inject.Provider<ResultHolder> authProvider) {
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public void injectMembers(WebAuthActivity instance) {
    // A null target fails at once with NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authenticator = authProvider.get();
  }

  public static dagger.MembersInjector<WebAuthActivity> create(javax.inject.Provider<ResultHolder> authProvider) {
    return new WebAuthActivity_MembersInjector(authProvider);
  }
}
