/*
 * Dagger factory for OnBoardingItemPresenter: each get builds a fresh presenter with no arguments,
 * runs the members injector on it and returns it, with no caching between calls.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding.item;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnBoardingItemPresenter_Factory implements Factory<OnBoardingItemPresenter> {
  private final MembersInjector<OnBoardingItemPresenter> membersInjector;

  public OnBoardingItemPresenter_Factory(MembersInjector<OnBoardingItemPresenter> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OnBoardingItemPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OnBoardingItemPresenter());
  }

  public static Factory<OnBoardingItemPresenter> create(MembersInjector<OnBoardingItemPresenter> membersInjector) {
    return new OnBoardingItemPresenter_Factory(membersInjector);
  }
}
