/*
 * A Dagger factory for SupportPresenter. Each get() builds a new presenter around a
 * CardListUseCase from the provider, runs the members injector on it and returns it. create is a
 * static shortcut for the constructor.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.domain.cards.CardListUseCase;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final MembersInjector<SupportPresenter> membersInjector;

  private final Provider<CardListUseCase> interactorProvider;

  public SupportPresenter_Factory(
      MembersInjector<SupportPresenter> membersInjector,
      Provider<CardListUseCase> interactorProvider) {
    // The asserts are checked only when assertions are enabled. A null argument otherwise shows up
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SupportPresenter get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // only after the presenter already holds its use case.
    return MembersInjectors.injectMembers(membersInjector, new SupportPresenter(interactorProvider.get()));
  }

  public static Factory<SupportPresenter> create(
      MembersInjector<SupportPresenter> membersInjector,
      Provider<CardListUseCase> interactorProvider) {
    return new SupportPresenter_Factory(membersInjector, interactorProvider);
  }
}
