/*
 * Creates a new MorePresenter on each get() call. The SdkConfig provider supplies the constructor
 * argument, then the members injector runs over the new presenter, which is returned.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.SdkConfig;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final MembersInjector<MorePresenter> membersInjector;

  private final Provider<SdkConfig> sdkConfigProvider;

  public MorePresenter_Factory(
      MembersInjector<MorePresenter> membersInjector, Provider<SdkConfig> sdkConfigProvider) {
    // Asserts act only when assertions are enabled. Otherwise a null provider is stored and fails
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public MorePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MorePresenter(sdkConfigProvider.get()));
  }

  public static Factory<MorePresenter> create(
      MembersInjector<MorePresenter> membersInjector, Provider<SdkConfig> sdkConfigProvider) {
    return new MorePresenter_Factory(membersInjector, sdkConfigProvider);
  }
}
