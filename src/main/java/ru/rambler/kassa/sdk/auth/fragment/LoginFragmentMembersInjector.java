/*
 * Dagger MembersInjector that sets LoginFragment's package-visible presenter field from a
 * Provider<AuthDataPresenter>. injectMembers calls get() once per fragment and throws
 * NullPointerException for a null fragment. create only wraps the provider in a new injector.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.auth.presenter.AuthDataPresenter;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AuthDataPresenter> presenterProvider;

  public LoginFragmentMembersInjector(Provider<AuthDataPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AuthDataPresenter> presenterProvider) {
    return new LoginFragmentMembersInjector(presenterProvider);
  }
}
