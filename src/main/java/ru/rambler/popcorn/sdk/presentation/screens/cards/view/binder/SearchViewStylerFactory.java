/*
 * Supplies SearchViewStyler instances, each new one holding the Context the provider returns on
 * that call. The null check on the provider runs only with assertions enabled.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import android.content.Context;

import dagger.internal.Factory;

public final class SearchViewStylerFactory implements Factory<SearchViewStyler> {
  private final javax.inject.Provider<Context> contextProvider;


  public SearchViewStylerFactory(javax.inject.Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public SearchViewStyler get() {
    return new SearchViewStyler(contextProvider.get());
  }

  public static Factory<SearchViewStyler> create(javax.inject.Provider<Context> contextProvider) {
    return new SearchViewStylerFactory(contextProvider);
  }
}
