/*
 * Dagger factory that hands out the module's SdkConfig on each get(), failing with a descriptive
 * error if the module returns null, since the binding is not marked nullable.
 */
package ru.rambler.popcorn.sdk.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.popcorn.sdk.SdkConfig;

public final class AppFactory implements Factory<SdkConfig> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SdkConfig get() {
    return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SdkConfig> create(AppModule module) {
    return new AppFactory(module);
  }
}
