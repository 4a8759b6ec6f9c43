/*
 * Supplies a BonusBalanceRequest from DomainModule.provideBonusBalanceRequest, which receives a
 * CacheDataSource, a NetworkDataSource and a RequestCache taken from three providers. The factory
 * stores only the module and the providers. All dependency lookup happens inside get(), once per
 * call.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.source.CacheDataSource;
import ru.rambler.popcorn.sdk.data.source.NetworkDataSource;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest;

public final class ProfileUseCaseFactory implements Factory<BonusBalanceRequest> {
  private final DomainModule module;
  private final Provider<CacheDataSource> firstProvider;
  private final Provider<NetworkDataSource> secondProvider;
  private final Provider<RequestCache> thirdProvider;

  public ProfileUseCaseFactory(
      DomainModule module,
      Provider<CacheDataSource> firstProvider,
      Provider<NetworkDataSource> secondProvider,
      Provider<RequestCache> thirdProvider) {
    // These assertions are checked only when enabled at runtime. Otherwise null inputs are
    // accepted here and fail at get().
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
  public BonusBalanceRequest get() {
    // The providers run left to right: cache source, network source, request cache. A null request
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBonusBalanceRequest(
            firstProvider.get(), secondProvider.get(), thirdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusBalanceRequest> create(
      DomainModule module,
      Provider<CacheDataSource> firstProvider,
      Provider<NetworkDataSource> secondProvider,
      Provider<RequestCache> thirdProvider) {
    return new ProfileUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
