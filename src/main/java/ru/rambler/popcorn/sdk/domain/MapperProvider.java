/*
 * Hands out the HallListMapper from DomainModule.provideHallListMapper on each get(). It needs no
 * providers, and a null return is rejected with a NullPointerException.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallListMapper;

public final class MapperProvider implements Factory<HallListMapper> {
  private final DomainModule module;

  public MapperProvider(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HallListMapper get() {
    return Preconditions.checkNotNull(
        module.provideHallListMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HallListMapper> create(DomainModule module) {
    return new MapperProvider(module);
  }
}
