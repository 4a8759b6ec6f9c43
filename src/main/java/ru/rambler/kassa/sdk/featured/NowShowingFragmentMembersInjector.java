/*
 * Injects NowShowingFragment's presenter field with a TicketsListLoader taken from a provider on
 * each injectMembers call. The static create does the same as the constructor, and a null target
 * throws NullPointerException.
 */
package ru.rambler.kassa.sdk.featured;

import ru.rambler.kassa.sdk.providers.TicketsListLoader;

public final class NowShowingFragmentMembersInjector implements dagger.MembersInjector<NowShowingFragment> {
  private final javax.inject.Provider<TicketsListLoader> presenterProvider;

  public NowShowingFragmentMembersInjector(javax.inject.Provider<TicketsListLoader> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<NowShowingFragment> create(javax.inject.Provider<TicketsListLoader> presenterProvider) {
    return new NowShowingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NowShowingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
    }
  }
}
