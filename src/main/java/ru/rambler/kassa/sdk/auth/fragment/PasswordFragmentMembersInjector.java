/*
 * Dagger MembersInjector that fills PasswordFragment's package-visible presenter field with a
 * RamblerUserPresenter. Each injectMembers call rejects a null fragment with NullPointerException
 * and then takes one instance from the provider. The static create method only wraps the provider
 * in a new injector.
 */
package ru.rambler.kassa.sdk.auth.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.rambler.kassa.sdk.auth.presenter.RamblerUserPresenter;

public final class PasswordFragmentMembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<RamblerUserPresenter> presenterProvider;

  public PasswordFragmentMembersInjector(Provider<RamblerUserPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<RamblerUserPresenter> presenterProvider) {
    return new PasswordFragmentMembersInjector(presenterProvider);
  }
}
