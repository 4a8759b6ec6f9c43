/*
 * Exposes the Context held by SdkModule as a Factory, returning that same object on every get().
 */
package ru.rambler.kassa.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final SdkModule module;

  public ContextFactory(SdkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // SdkModule accepts a null context, so a missing one first surfaces here as a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SdkModule module) {
    return new ContextFactory(module);
  }
}
