/*
 * Sets ContainerFragment's presenter field from a SessionManager provider, which is read again on
 * each injectMembers call. The static create does the same as the constructor, and a null target
 * throws NullPointerException.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.ui3.SessionManager;

public final class ContainerFragmentMembersInjector implements dagger.MembersInjector<ContainerFragment> {
  private final javax.inject.Provider<SessionManager> presenterProvider;

  public ContainerFragmentMembersInjector(javax.inject.Provider<SessionManager> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ContainerFragment> create(javax.inject.Provider<SessionManager> presenterProvider) {
    return new ContainerFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Works because presenter has package access and this class is in the same package.
      instance.presenter = presenterProvider.get();
    }
  }
}
