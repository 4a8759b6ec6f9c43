/*
 * Dagger factory that exposes ServiceModule's Context through getContext(), calling the module on
 * every get() and keeping no copy of its own.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ProvideContextFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A module without a Context fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ServiceModule module) {
    return new ProvideContextFactory(module);
  }
}
