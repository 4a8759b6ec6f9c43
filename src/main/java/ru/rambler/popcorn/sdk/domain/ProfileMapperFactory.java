/*
 * Each get() resolves the promo repository provider and returns
 * DomainModule.providePromoCodeUseCase built from it. The provider is stored at construction and
 * queried again on every call. create() forwards to the constructor.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.promo.SberbankPromoRepositoryImpl;
import ru.rambler.popcorn.sdk.domain.interactor.PromoCodeUseCase;

/**
 * Dagger factory for PromoCodeUseCase, which takes only a SberbankPromoRepositoryImpl.
 */
public final class ProfileMapperFactory implements Factory<PromoCodeUseCase> {
  private final DomainModule module;
  private final Provider<SberbankPromoRepositoryImpl> mapperSource;

  public ProfileMapperFactory(DomainModule module, Provider<SberbankPromoRepositoryImpl> mapperSource) {
    // Checked only when assertions are enabled. A null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert mapperSource != null;
    this.mapperSource = mapperSource;
  }

  @Override
  public PromoCodeUseCase get() {
    // A null PromoCodeUseCase from the module is rejected with NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.providePromoCodeUseCase(mapperSource.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoCodeUseCase> create(
      DomainModule module, Provider<SberbankPromoRepositoryImpl> mapperSource) {
    return new ProfileMapperFactory(module, mapperSource);
  }
}
