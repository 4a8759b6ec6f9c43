package ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder;

import b.a.b_2;

/**
 * The factory keeps no state, so one shared instance serves every create() call. Each get() still
 * returns a new binder.
 */
public final class MapSchedulePinBinderFactory implements b_2<MapSchedulePinBinder> {
  private static final MapSchedulePinBinderFactory instance = new MapSchedulePinBinderFactory();

  @Override
  public MapSchedulePinBinder a() {
    return get();
  }

  public MapSchedulePinBinder get() {
    return new MapSchedulePinBinder();
  }

  public static b_2<MapSchedulePinBinder> create() {
    return instance;
  }
}
