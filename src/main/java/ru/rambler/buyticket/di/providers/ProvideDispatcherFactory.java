/*
 * Dagger factory for AppPreferences that calls ServiceModule.provideScreenInfo() on every get().
 * ProvideInteractorFactory takes AppPreferences as its first input.
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.buyticket.utils.AppPreferences;

public final class ProvideDispatcherFactory implements Factory<AppPreferences> {
  private final ServiceModule module;

  public ProvideDispatcherFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    // Rejects a null module result with NullPointerException before it reaches any injection site.
    return Preconditions.checkNotNull(
        module.provideScreenInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(ServiceModule module) {
    return new ProvideDispatcherFactory(module);
  }
}
