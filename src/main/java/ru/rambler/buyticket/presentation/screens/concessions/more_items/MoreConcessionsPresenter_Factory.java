/*
 * Dagger factory for MoreConcessionsPresenter: each get asks the provider for a ResourceProvider,
 * passes it to the constructor, then runs the members injector on the new presenter before
 * returning it. create is a static shortcut for the constructor, and nothing is cached, so every
 * get yields a new presenter.
 */
package ru.rambler.buyticket.presentation.screens.concessions.more_items;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.domain.ResourceProvider;

public final class MoreConcessionsPresenter_Factory implements Factory<MoreConcessionsPresenter> {
  private final MembersInjector<MoreConcessionsPresenter> memberInjector;

  private final Provider<ResourceProvider> presenterProvider;

  public MoreConcessionsPresenter_Factory(
      MembersInjector<MoreConcessionsPresenter> memberInjector,
      Provider<ResourceProvider> presenterProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise null arguments
    // are stored unchecked.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MoreConcessionsPresenter get() {
    return MembersInjectors.injectMembers(memberInjector,
        new MoreConcessionsPresenter(presenterProvider.get()));
  }

  public static Factory<MoreConcessionsPresenter> create(
      MembersInjector<MoreConcessionsPresenter> memberInjector,
      Provider<ResourceProvider> presenterProvider) {
    return new MoreConcessionsPresenter_Factory(memberInjector, presenterProvider);
  }
}
