/*
 * Puts a UserLoadPresenter into AuthFragment's package-visible presenter field as a Dagger
 * MembersInjector. Each injectMembers call takes a fresh get() from the provider, and a null
 * fragment is rejected with NullPointerException.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.auth.presenter.UserLoadPresenter;

public final class AuthFragmentMembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<UserLoadPresenter> presenterProvider;

  public AuthFragmentMembersInjector(Provider<UserLoadPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AuthFragment> create(
      Provider<UserLoadPresenter> presenterProvider) {
    return new AuthFragmentMembersInjector(presenterProvider);
  }
}
