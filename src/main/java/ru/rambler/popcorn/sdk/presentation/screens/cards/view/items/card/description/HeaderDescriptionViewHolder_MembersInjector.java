/*
 * Dagger members injector that sets HeaderDescriptionViewHolder.resultHolder from a Provider each
 * time injectMembers runs.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.ResultHolder;

public final class HeaderDescriptionViewHolder_MembersInjector implements MembersInjector<HeaderDescriptionViewHolder> {
  private final Provider<ResultHolder> resultHolderProvider;

  public HeaderDescriptionViewHolder_MembersInjector(Provider<ResultHolder> resultHolderProvider) {  
    // This check only runs when Java assertions are enabled.
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
  }

  public static MembersInjector<HeaderDescriptionViewHolder> create(Provider<ResultHolder> resultHolderProvider) {  
      return new HeaderDescriptionViewHolder_MembersInjector(resultHolderProvider);
  }

  @Override
  public void injectMembers(HeaderDescriptionViewHolder instance) {  
    // A null instance is refused with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether holders share one ResultHolder depends on
    // how that provider is scoped.
    instance.resultHolder = resultHolderProvider.get();
  }
}
