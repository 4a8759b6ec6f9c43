/*
 * Supplies a SeatMapper by calling DomainModule.provideSeatMapper on every get(), with no other
 * dependencies. A null result raises NullPointerException instead of being returned.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.popcorn.sdk.data.mapper.bonus.SeatMapper;

public final class ConverterFactory implements Factory<SeatMapper> {
  private final DomainModule module;

  public ConverterFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SeatMapper get() {
    return Preconditions.checkNotNull(
        module.provideSeatMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SeatMapper> create(DomainModule module) {
    return new ConverterFactory(module);
  }
}
