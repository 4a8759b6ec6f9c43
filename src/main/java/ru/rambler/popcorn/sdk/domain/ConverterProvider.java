/*
 * Returns DomainModule.provideHallMapper() from each get(), so the module alone decides whether
 * instances are shared. A null result raises NullPointerException.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.popcorn.sdk.data.mapper.bonus.HallMapper;

public final class ConverterProvider implements Factory<HallMapper> {
  private final DomainModule module;

  public ConverterProvider(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HallMapper get() {
    return Preconditions.checkNotNull(
        module.provideHallMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HallMapper> create(DomainModule module) {
    return new ConverterProvider(module);
  }
}
