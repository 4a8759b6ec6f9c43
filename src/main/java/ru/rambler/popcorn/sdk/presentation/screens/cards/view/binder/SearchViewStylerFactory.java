package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import android.content.Context;

import b.a.b_2;

/**
 * Each get() builds a new SearchViewStyler with the Context the provider supplies.
 */
public final class SearchViewStylerFactory implements b_2<SearchViewStyler> {
  private final javax.a.a_2<Context> contextProvider;

  @Override
  public SearchViewStyler a() {
    return get();
  }

  public SearchViewStylerFactory(javax.a.a_2<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public SearchViewStyler get() {
    return new SearchViewStyler(contextProvider.a());
  }

  public static b_2<SearchViewStyler> create(javax.a.a_2<Context> contextProvider) {
    return new SearchViewStylerFactory(contextProvider);
  }
}
