/*
 * A Dagger members injector that fills four fields of a BonusCardsListFragment from the providers
 * passed at construction. injectMembers calls each provider's get once per injection, so whether
 * the fragment receives shared or fresh objects depends on how those providers are bound. The
 * target fields are assigned directly, so they must be visible from this package.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import ru.rambler.popcorn.sdk.domain.StringStorage;

public final class BonusCardsMembersInjector implements dagger.MembersInjector<BonusCardsListFragment> {
  private final javax.inject.Provider<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardsInteractorProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingInteractorProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorsHandlerProvider;

  private final javax.inject.Provider<StringStorage> resourceManagerProvider;

  public BonusCardsMembersInjector(javax.inject.Provider<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardsInteractorProvider, javax.inject.Provider<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingInteractorProvider, javax.inject.Provider<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorsHandlerProvider, javax.inject.Provider<StringStorage> resourceManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, when injectMembers calls get on it.
    assert bonusCardsInteractorProvider != null;
    this.bonusCardsInteractorProvider = bonusCardsInteractorProvider;
    assert onboardingInteractorProvider != null;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    assert errorsHandlerProvider != null;
    this.errorsHandlerProvider = errorsHandlerProvider;
    assert resourceManagerProvider != null;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public void injectMembers(BonusCardsListFragment instance) {  
    // A null fragment is rejected before any provider is asked for an object, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bonusCardsInteractor = bonusCardsInteractorProvider.get();
    instance.bonusCardsOnboardingInteractor = onboardingInteractorProvider.get();
    instance.errorsHandler = errorsHandlerProvider.get();
    instance.resourceManager = resourceManagerProvider.get();
  }

  /**
   * Static factory taking the same four providers as the constructor; it returns the injector
   * typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<BonusCardsListFragment> create(javax.inject.Provider<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardsInteractorProvider, javax.inject.Provider<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingInteractorProvider, javax.inject.Provider<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorsHandlerProvider, javax.inject.Provider<StringStorage> resourceManagerProvider) {  
      return new BonusCardsMembersInjector(bonusCardsInteractorProvider, onboardingInteractorProvider, errorsHandlerProvider, resourceManagerProvider);
  }
}
