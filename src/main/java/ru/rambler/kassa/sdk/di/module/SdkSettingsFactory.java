/*
 * Returns the AppConfig stored in SdkModule, the settings argument of SdkComponentHolder.init,
 * through the package-private getSettings.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.kassa.sdk.config.AppConfig;

public final class SdkSettingsFactory implements Factory<AppConfig> {
  private final SdkModule module;

  public SdkSettingsFactory(SdkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppConfig get() {
    // A null settings object is not rejected earlier and fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfig> create(SdkModule module) {
    return new SdkSettingsFactory(module);
  }
}
