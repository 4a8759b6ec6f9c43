/*
 * Dagger factory for OnBoardingPresenter: each get constructs a new presenter with no arguments
 * and passes it through the members injector before returning it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  private final MembersInjector<OnBoardingPresenter> membersInjector;

  public OnBoardingPresenter_Factory(MembersInjector<OnBoardingPresenter> membersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OnBoardingPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OnBoardingPresenter());
  }

  public static Factory<OnBoardingPresenter> create(MembersInjector<OnBoardingPresenter> membersInjector) {
    return new OnBoardingPresenter_Factory(membersInjector);
  }
}
