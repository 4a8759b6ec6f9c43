/*
 * Supplies a ThemeMapper by calling DomainModule.provideThemeMapper on every get(). The factory
 * needs only the module and keeps no other state.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;

public final class DateMapperFactory implements Factory<ThemeMapper> {
  private final DomainModule module;

  public DateMapperFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ThemeMapper get() {
    // A null from provideThemeMapper is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideThemeMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThemeMapper> create(DomainModule module) {
    return new DateMapperFactory(module);
  }
}
