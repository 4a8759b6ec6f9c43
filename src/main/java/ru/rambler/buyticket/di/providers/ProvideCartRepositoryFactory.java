/*
 * Dagger factory that returns the AppComponent held by ServiceModule, read through getOverrides()
 * on each get() call. It needs no other dependencies.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.buyticket.config.AppComponent;

public final class ProvideCartRepositoryFactory implements Factory<AppComponent> {
  private final ServiceModule module;

  public ProvideCartRepositoryFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppComponent get() {
    // A null from getOverrides() throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.getOverrides(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppComponent> create(ServiceModule module) {
    return new ProvideCartRepositoryFactory(module);
  }
}
