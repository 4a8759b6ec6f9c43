/*
 * Dagger factory that builds OnBoardingController: each get pulls a PreferencesStore from the
 * provider, constructs a new controller with it, then runs the members injector on the result
 * before returning it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import ru.rambler.kassa.sdk.storage.PreferencesStore;

public final class OnBoardingController_Factory implements Factory<OnBoardingController> {
  private final MembersInjector<OnBoardingController> membersInjector;
  private final javax.inject.Provider<PreferencesStore> serviceProvider;

  public OnBoardingController_Factory(MembersInjector<OnBoardingController> membersInjector, javax.inject.Provider<PreferencesStore> serviceProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OnBoardingController get() {
    // No instance is cached, so every call yields a separate controller.
    return MembersInjectors.injectMembers(membersInjector, new OnBoardingController(serviceProvider.get()));
  }

  public static Factory<OnBoardingController> create(MembersInjector<OnBoardingController> membersInjector, javax.inject.Provider<PreferencesStore> serviceProvider) {
    return new OnBoardingController_Factory(membersInjector, serviceProvider);
  }
}
