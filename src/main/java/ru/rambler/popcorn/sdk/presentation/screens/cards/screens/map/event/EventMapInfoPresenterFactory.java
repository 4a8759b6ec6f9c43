/*
 * Implements Dagger's Factory and builds a new EventMapInfoPresenter on every get(). The MapHelper
 * from presenterProvider goes into the constructor, and then the members injector runs on the new
 * instance.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.presentation.details.MapHelper;

public final class EventMapInfoPresenterFactory implements Factory<EventMapInfoPresenter> {
  private final MembersInjector<EventMapInfoPresenter> membersInjector;
  /**
   * Supplies the MapHelper constructor argument.
   */
  private final Provider<MapHelper> presenterProvider;

  public EventMapInfoPresenterFactory(MembersInjector<EventMapInfoPresenter> membersInjector, Provider<MapHelper> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EventMapInfoPresenter get() {
    return createPresenter();
  }

  public EventMapInfoPresenter createPresenter() {
    // Members are injected only after construction, so the constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(membersInjector, new EventMapInfoPresenter(presenterProvider.get()));
  }

  public static Factory<EventMapInfoPresenter> create(MembersInjector<EventMapInfoPresenter> membersInjector, Provider<MapHelper> presenterProvider) {
      return new EventMapInfoPresenterFactory(membersInjector, presenterProvider);
  }
}
