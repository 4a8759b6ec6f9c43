/*
 * Supplies a CardListUseCase produced by DomainModule.provideCardListUseCase from a
 * LocationContactsRepository, a StaticContactsRepository and a RequestCache. The three
 * dependencies are held as providers and resolved only when get() runs. Each call goes through the
 * providers and the module again.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.data.contacts.LocationContactsRepository;
import ru.rambler.popcorn.sdk.data.contacts.StaticContactsRepository;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.cards.CardListUseCase;

public final class TripleSourceUseCaseFactory implements Factory<CardListUseCase> {
  private final DomainModule module;
  private final Provider<LocationContactsRepository> firstProvider;
  private final Provider<StaticContactsRepository> secondProvider;
  private final Provider<RequestCache> thirdProvider;

  public TripleSourceUseCaseFactory(
      DomainModule module,
      Provider<LocationContactsRepository> firstProvider,
      Provider<StaticContactsRepository> secondProvider,
      Provider<RequestCache> thirdProvider) {
    // These asserts only fire with assertions enabled. Otherwise null arguments pass through and
    // fail later at get().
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
  public CardListUseCase get() {
    // Location contacts are resolved first, then static contacts, then the cache. A null
    // CardListUseCase throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCardListUseCase(firstProvider.get(), secondProvider.get(), thirdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardListUseCase> create(
      DomainModule module,
      Provider<LocationContactsRepository> firstProvider,
      Provider<StaticContactsRepository> secondProvider,
      Provider<RequestCache> thirdProvider) {
    return new TripleSourceUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
