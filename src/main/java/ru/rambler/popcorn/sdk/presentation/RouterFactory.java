/*
 * Dagger factory exposing the module's navigator as the FragmentFactory binding, throwing on a
 * null navigator since the binding is not nullable.
 */
package ru.rambler.popcorn.sdk.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;

public final class RouterFactory implements Factory<FragmentFactory> {
  private final AppModule module;

  public RouterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentFactory get() {
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentFactory> create(AppModule module) {
    return new RouterFactory(module);
  }
}
