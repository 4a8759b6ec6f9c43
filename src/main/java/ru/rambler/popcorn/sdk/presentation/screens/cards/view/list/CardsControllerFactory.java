/*
 * Stateless Dagger factory sharing one factory instance; every get creates a separate
 * CardsController, so a listener set on one does not reach another.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.list;

import dagger.internal.Factory;

public final class CardsControllerFactory implements Factory {
  @Override
  public Object get() {
    return createController();
  }

  public CardsController createController() {
    return new CardsController();
  }

  private static final CardsControllerFactory INSTANCE = new CardsControllerFactory();

  public static Factory<CardsController> create() {
    return INSTANCE;
  }
}
