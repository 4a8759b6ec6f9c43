/*
 * Implements Dagger's MembersInjector for the fragment, filling binderProvider and managerProvider
 * from their providers. Each injectMembers call takes a fresh get() from each provider, so whether
 * fragments share instances depends on how the providers are scoped.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.MapSchedulePinBinder;

public final class EventMapInfoFragmentMembersInjector implements MembersInjector<EventMapInfoFragment> {
  private final Provider<MapSchedulePinBinder> binderProvider;
  private final Provider<ResultHolder> managerProvider;

  public EventMapInfoFragmentMembersInjector(Provider<MapSchedulePinBinder> binderProvider, Provider<ResultHolder> managerProvider) {
    assert binderProvider != null;
    this.binderProvider = binderProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<EventMapInfoFragment> create(Provider<MapSchedulePinBinder> binderProvider, Provider<ResultHolder> managerProvider) {
      return new EventMapInfoFragmentMembersInjector(binderProvider, managerProvider);
  }

  @Override
  public void injectMembers(EventMapInfoFragment instance) {
    // Rejects a null target explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.binderProvider = binderProvider.get();
    instance.managerProvider = managerProvider.get();
  }
}
