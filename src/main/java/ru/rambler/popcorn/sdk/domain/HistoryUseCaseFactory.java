/*
 * Supplies a BonusTargetActionRequest from DomainModule.provideBonusTargetActionRequest, combining
 * a CacheDataSource, a NetworkDataSource and a RequestCache obtained from providers. Nothing is
 * resolved in the constructor. Each get() pulls all three dependencies and asks the module for a
 * request object, so repeated calls repeat that work.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.source.CacheDataSource;
import ru.rambler.popcorn.sdk.data.source.NetworkDataSource;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest;

public final class HistoryUseCaseFactory implements Factory<BonusTargetActionRequest> {
  private final DomainModule module;
  private final Provider<CacheDataSource> firstProvider;
  private final Provider<NetworkDataSource> secondProvider;
  private final Provider<RequestCache> thirdProvider;

  public HistoryUseCaseFactory(
      DomainModule module,
      Provider<CacheDataSource> firstProvider,
      Provider<NetworkDataSource> secondProvider,
      Provider<RequestCache> thirdProvider) {
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public BonusTargetActionRequest get() {
    // The argument order must match the module signature: cache source first, network source
    // second, request cache third. An exception from any provider aborts the call before the
    // module runs.
    return Preconditions.checkNotNull(
        module.provideBonusTargetActionRequest(
            firstProvider.get(), secondProvider.get(), thirdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static Factory<BonusTargetActionRequest> create(
      DomainModule module,
      Provider<CacheDataSource> firstProvider,
      Provider<NetworkDataSource> secondProvider,
      Provider<RequestCache> thirdProvider) {
    return new HistoryUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
