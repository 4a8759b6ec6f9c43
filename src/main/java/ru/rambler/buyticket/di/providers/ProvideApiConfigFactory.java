/*
 * Dagger factory that returns ServiceModule.getConfig() on each get(). It throws
 * NullPointerException with the stated message if the module returns null.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.buyticket.config.SdkConfig;

public final class ProvideApiConfigFactory implements Factory<SdkConfig> {
  private final ServiceModule module;

  public ProvideApiConfigFactory(ServiceModule module) {
    // Asserts run only when the JVM has assertions enabled; otherwise a null module fails later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SdkConfig get() {
    return Preconditions.checkNotNull(
        module.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SdkConfig> create(ServiceModule module) {
    return new ProvideApiConfigFactory(module);
  }
}
