package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import ru.rambler.popcorn.sdk.domain.StringStorage;

/**
 * Fills BonusCardsListFragment's injected fields from providers; the fragment then hands them to
 * BonusCardsPresenter.
 */
public final class BonusCardsMembersInjector implements b.a_2<BonusCardsListFragment> {
  private final javax.a.a_2<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardsInteractorProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingInteractorProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorsHandlerProvider;

  private final javax.a.a_2<StringStorage> resourceManagerProvider;

  public BonusCardsMembersInjector(javax.a.a_2<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardsInteractorProvider, javax.a.a_2<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingInteractorProvider, javax.a.a_2<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorsHandlerProvider, javax.a.a_2<StringStorage> resourceManagerProvider) {  
    // Asserts run only with assertions enabled, so in a normal build a null provider fails later,
    // at injection time.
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
    // Fails fast with a clear message instead of an NPE on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, so scoping decides whether instances are
    // shared.
    instance.bonusCardsInteractor = bonusCardsInteractorProvider.a();
    instance.bonusCardsOnboardingInteractor = onboardingInteractorProvider.a();
    instance.errorsHandler = errorsHandlerProvider.a();
    instance.resourceManager = resourceManagerProvider.a();
  }

  public static b.a_2<BonusCardsListFragment> create(javax.a.a_2<ru.rambler.buyticket.checkout.model.BonusCardUseCase> bonusCardsInteractorProvider, javax.a.a_2<ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase> onboardingInteractorProvider, javax.a.a_2<ru.rambler.popcorn.sdk.ErrorMessageProvider> errorsHandlerProvider, javax.a.a_2<StringStorage> resourceManagerProvider) {  
      return new BonusCardsMembersInjector(bonusCardsInteractorProvider, onboardingInteractorProvider, errorsHandlerProvider, resourceManagerProvider);
  }
}
