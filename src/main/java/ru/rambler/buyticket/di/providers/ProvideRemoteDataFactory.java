/*
 * Dagger factory that returns the ColorSchemeMapper from ServiceModule.provideBackendStore(),
 * which takes no inputs. It calls the module on every get().
 */
package ru.rambler.buyticket.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.rambler.buyticket.data.mapper.ColorSchemeMapper;

public final class ProvideRemoteDataFactory implements Factory<ColorSchemeMapper> {
  private final ServiceModule module;

  public ProvideRemoteDataFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ColorSchemeMapper get() {
    // A null mapper fails here with NullPointerException rather than later in a consumer.
    return Preconditions.checkNotNull(
        module.provideBackendStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorSchemeMapper> create(ServiceModule module) {
    return new ProvideRemoteDataFactory(module);
  }
}
