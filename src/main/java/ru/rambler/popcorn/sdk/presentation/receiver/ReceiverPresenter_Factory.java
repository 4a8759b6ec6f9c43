/*
 * Builds a ReceiverPresenter for injection. Each get constructs a new presenter with a use case
 * from the provider, then applies the members injector to it. Null constructor arguments are
 * caught only by asserts, when enabled.
 */
package ru.rambler.popcorn.sdk.presentation.receiver;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.domain.eventcard.EventCardUseCase;

public final class ReceiverPresenter_Factory implements Factory<ReceiverPresenter> {

  private final MembersInjector<ReceiverPresenter> membersInjector;

  private final Provider<EventCardUseCase> eventUseCaseProvider;

  public ReceiverPresenter_Factory(
      MembersInjector<ReceiverPresenter> membersInjector,
      Provider<EventCardUseCase> eventUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventUseCaseProvider != null;
    this.eventUseCaseProvider = eventUseCaseProvider;
  }

  @Override
  public ReceiverPresenter get() {
    // Constructor injection happens first, member injection second on the finished instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ReceiverPresenter(eventUseCaseProvider.get()));
  }

  /**
   * Static entry equivalent to the constructor.
   */
  public static Factory<ReceiverPresenter> create(
      MembersInjector<ReceiverPresenter> membersInjector,
      Provider<EventCardUseCase> eventUseCaseProvider) {
    return new ReceiverPresenter_Factory(membersInjector, eventUseCaseProvider);
  }
}
