/*
 * Builds ConcessionItemPresenter instances for Dagger: each get call constructs a new presenter
 * around a ResourceProvider taken from the provider, then applies the members injector to it.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.buyticket.domain.ResourceProvider;

public final class ConcessionItemPresenter_Factory implements Factory<ConcessionItemPresenter> {
  private final MembersInjector<ConcessionItemPresenter> membersInjector;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ConcessionItemPresenter_Factory(
      MembersInjector<ConcessionItemPresenter> membersInjector,
      Provider<ResourceProvider> resourceProviderProvider) {
    // Asserts run only with assertions enabled, so in normal runs null arguments are not caught
    // here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public ConcessionItemPresenter get() {
    // The provider is queried on each get, so each presenter receives whatever ResourceProvider it
    // returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new ConcessionItemPresenter(resourceProviderProvider.get()));
  }

  public static Factory<ConcessionItemPresenter> create(
      MembersInjector<ConcessionItemPresenter> membersInjector,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ConcessionItemPresenter_Factory(membersInjector, resourceProviderProvider);
  }
}
