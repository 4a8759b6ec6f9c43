/*
 * Supplies a DtoMapper from NetworkModule.provideSdkDomainModel, which takes no arguments and
 * builds a new mapper on each get.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rambler.kassa.sdk.domain.mapper.DtoMapper;

public final class SdkDomainModelFactory implements Factory<DtoMapper> {
  private final NetworkModule module;

  public SdkDomainModelFactory(NetworkModule module) {
    // Only the module is needed, as the mapper has no dependencies; the assert runs only with JVM
    // assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DtoMapper get() {
    return Preconditions.checkNotNull(
        module.provideSdkDomainModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DtoMapper> create(NetworkModule module) {
    return new SdkDomainModelFactory(module);
  }
}
