/*
 * Dagger factory that exposes the StageSettings from ServiceModule.provideEnvironment().
 * StageSettings is one of the four inputs ProvideHttpClientFactory needs for the OkHttpClient.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.buyticket.config.StageSettings;

public final class ProvideSessionFactory implements Factory<StageSettings> {
  private final ServiceModule module;

  public ProvideSessionFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StageSettings get() {
    // A null StageSettings throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StageSettings> create(ServiceModule module) {
    return new ProvideSessionFactory(module);
  }
}
