/*
 * Supplies a CityMapper from DomainModule.provideCityMapper. It calls that method afresh on every
 * get() and has no dependencies of its own.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;

public final class DataMapperFactory implements Factory<CityMapper> {
  private final DomainModule module;

  public DataMapperFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CityMapper get() {
    // A null mapper from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideCityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityMapper> create(DomainModule module) {
    return new DataMapperFactory(module);
  }
}
