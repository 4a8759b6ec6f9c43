/*
 * Wires a FavoritesInteractor into the object graph. The factory keeps the module and three
 * providers. Each get() resolves the stage settings, the favourite place repository and the string
 * storage, then asks the module to combine them. No result is stored, so every call yields
 * whatever the module returns for the values the providers hand back at that moment.
 */
package ru.rambler.popcorn.sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.popcorn.sdk.data.storage.FavoritePlaceRepository;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;

/**
 * Supplies a FavoritesInteractor from StageSettings, a FavoritePlaceRepository and a StringStorage
 * through provideFavoritesInteractor.
 */
public final class SessionUseCaseFactory implements Factory<FavoritesInteractor> {
  private final DomainModule module;
  private final Provider<StageSettings> firstProvider;
  private final Provider<FavoritePlaceRepository> secondProvider;
  private final Provider<StringStorage> thirdProvider;

  public SessionUseCaseFactory(
      DomainModule module,
      Provider<StageSettings> firstProvider,
      Provider<FavoritePlaceRepository> secondProvider,
      Provider<StringStorage> thirdProvider) {
    // These assertions are only evaluated when enabled. Without them, a null module or provider is
    // stored and fails at get().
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
  public FavoritesInteractor get() {
    // The provider order follows the module's parameters. A null interactor throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFavoritesInteractor(
            firstProvider.get(), secondProvider.get(), thirdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesInteractor> create(
      DomainModule module,
      Provider<StageSettings> firstProvider,
      Provider<FavoritePlaceRepository> secondProvider,
      Provider<StringStorage> thirdProvider) {
    return new SessionUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
