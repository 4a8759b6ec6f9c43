/*
 * Builds an InviteCodeUseCase each time get() is called. It pulls a cache data source, a network
 * data source and a RequestCache from their providers and passes them, in that order, to
 * DomainModule.provideInviteCodeUseCase. Nothing is cached between calls. The constructor only
 * stores the module and the three providers.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.rambler.popcorn.sdk.data.source.CacheDataSource;
import ru.rambler.popcorn.sdk.data.source.NetworkDataSource;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.interactor.InviteCodeUseCase;

public final class InviteCodeUseCaseFactory implements Factory<InviteCodeUseCase> {
  private final DomainModule module;

  private final Provider<CacheDataSource> sourceProvider;

  private final Provider<NetworkDataSource> settingsProvider;

  private final Provider<RequestCache> sdkProvider;

  public InviteCodeUseCaseFactory(
      DomainModule module,
      Provider<CacheDataSource> sourceProvider,
      Provider<NetworkDataSource> settingsProvider,
      Provider<RequestCache> sdkProvider) {
    // Enforced only when assertions are enabled; without them a null is stored and fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public InviteCodeUseCase get() {
    // Three provider values in the order provideInviteCodeUseCase declares them; the module adds
    // the schedulers.
    return Preconditions.checkNotNull(module.provideInviteCodeUseCase(
        sourceProvider.get(),
        settingsProvider.get(),
        sdkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteCodeUseCase> create(
      DomainModule module,
      Provider<CacheDataSource> sourceProvider,
      Provider<NetworkDataSource> settingsProvider,
      Provider<RequestCache> sdkProvider) {
    return new InviteCodeUseCaseFactory(module, sourceProvider, settingsProvider, sdkProvider);
  }
}
