/*
 * create always returns one shared factory, but each get call still returns a fresh
 * MapSchedulePinBinder with no dependencies.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import dagger.internal.Factory;

public final class MapSchedulePinBinderFactory implements Factory<MapSchedulePinBinder> {
  private static final MapSchedulePinBinderFactory instance = new MapSchedulePinBinderFactory();


  public MapSchedulePinBinder get() {
    return new MapSchedulePinBinder();
  }

  public static Factory<MapSchedulePinBinder> create() {
    return instance;
  }
}
