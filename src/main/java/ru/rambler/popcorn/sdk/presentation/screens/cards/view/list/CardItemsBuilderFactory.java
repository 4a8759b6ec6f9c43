/*
 * Stateless Dagger factory that hands out one shared factory instance but builds a new
 * CardItemsBuilder on every get.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.list;

import dagger.internal.Factory;

public final class CardItemsBuilderFactory implements Factory {
  @Override
  public Object get() {
    return createBuilder();
  }

  public CardItemsBuilder createBuilder() {
    return new CardItemsBuilder();
  }

  private static final CardItemsBuilderFactory INSTANCE = new CardItemsBuilderFactory();

  public static Factory<CardItemsBuilder> create() {
    return INSTANCE;
  }
}
