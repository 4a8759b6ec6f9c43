/*
 * Returns the API client stored in SdkModule as a Factory; it is the third argument given to
 * SdkComponentHolder.init.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.kassa.sdk.auth.KassaApiClient;

public final class SdkConfigFactory implements Factory<KassaApiClient> {
  private final SdkModule module;

  public SdkConfigFactory(SdkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KassaApiClient get() {
    // A null client passes init unchecked and fails only here, with a NullPointerException.
    return Preconditions.checkNotNull(
        module.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KassaApiClient> create(SdkModule module) {
    return new SdkConfigFactory(module);
  }
}
