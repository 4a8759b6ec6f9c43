package ru.rambler.popcorn.sdk.presentation.screens.profile;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;

/**
 * Builds a ProfilePresenter with fresh values from each provider on every call, then hands it to
 * the members injector.
 */
public final class ProfilePresenterFactory implements b.a.b_2<ProfilePresenter> {
  private final b.a_2<ProfilePresenter> membersInjector;

  private final javax.a.a_2<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userInfoUseCaseProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> balanceUseCaseProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> friendPurchasesUseCaseProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeCardUseCaseProvider;

  private final javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> storedCardsUseCaseProvider;

  private final javax.a.a_2<ru.rambler.kassa.sdk.ui3.SessionManager> authStateProvider;

  private final javax.a.a_2<ru.rambler.kassa.sdk.storage.PreferencesStore> urlFactoryProvider;

  private final javax.a.a_2<AccountService> userStorageProvider;

  private final javax.a.a_2<ru.rambler.kinoteatr_auth.AuthSessionStore> authManagerProvider;

    private final javax.a.a_2<ru.rambler.kassa.sdk.config.AppConfig> featureFlagProvider;

  @Override
  public ProfilePresenter a() {
    return createPresenter();
  }

  public ProfilePresenterFactory(
      b.a_2<ProfilePresenter> membersInjector, 
      javax.a.a_2<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userInfoUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> balanceUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> friendPurchasesUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeCardUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> storedCardsUseCaseProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.ui3.SessionManager> authStateProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.storage.PreferencesStore> urlFactoryProvider, 
      javax.a.a_2<AccountService> userStorageProvider,
      javax.a.a_2<ru.rambler.kinoteatr_auth.AuthSessionStore> authManagerProvider,
      javax.a.a_2<ru.rambler.kassa.sdk.config.AppConfig> featureFlagProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // when createPresenter calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;  
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;  
    assert balanceUseCaseProvider != null;
    this.balanceUseCaseProvider = balanceUseCaseProvider;  
    assert friendPurchasesUseCaseProvider != null;
    this.friendPurchasesUseCaseProvider = friendPurchasesUseCaseProvider;  
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;  
    assert removeCardUseCaseProvider != null;
    this.removeCardUseCaseProvider = removeCardUseCaseProvider;  
    assert storedCardsUseCaseProvider != null;
    this.storedCardsUseCaseProvider = storedCardsUseCaseProvider;  
    assert authStateProvider != null;
    this.authStateProvider = authStateProvider;  
    assert urlFactoryProvider != null;
    this.urlFactoryProvider = urlFactoryProvider;
    assert userStorageProvider != null;
    this.userStorageProvider=userStorageProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert featureFlagProvider != null;
    this.featureFlagProvider = featureFlagProvider;
  }

  public ProfilePresenter createPresenter() {
    // Arguments must stay in the exact order of the ProfilePresenter constructor, because several
    // neighbouring parameters could be swapped without a compile error. Each call to a provider
    // may yield a new instance.
    return b.a.c_2.a(membersInjector, new ProfilePresenter(networkStateProvider.a(), userInfoUseCaseProvider.a(), balanceUseCaseProvider.a(), friendPurchasesUseCaseProvider.a(), cityRepositoryProvider.a(), removeCardUseCaseProvider.a(), storedCardsUseCaseProvider.a(), authStateProvider.a(), urlFactoryProvider.a(), userStorageProvider.a(), authManagerProvider.a(), featureFlagProvider.a()));
  }

  /**
   * Static entry point that takes the same providers, in the same order, as the constructor.
   */
  public static b.a.b_2<ProfilePresenter> create(
      b.a_2<ProfilePresenter> membersInjector, 
      javax.a.a_2<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userInfoUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> balanceUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> friendPurchasesUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeCardUseCaseProvider, 
      javax.a.a_2<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> storedCardsUseCaseProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.ui3.SessionManager> authStateProvider, 
      javax.a.a_2<ru.rambler.kassa.sdk.storage.PreferencesStore> urlFactoryProvider, 
      javax.a.a_2<AccountService> userStorageProvider,
      javax.a.a_2<ru.rambler.kinoteatr_auth.AuthSessionStore> authManagerProvider,
      javax.a.a_2<ru.rambler.kassa.sdk.config.AppConfig> featureFlagProvider) {
    return new ProfilePresenterFactory(membersInjector, networkStateProvider, userInfoUseCaseProvider, balanceUseCaseProvider, friendPurchasesUseCaseProvider, cityRepositoryProvider, removeCardUseCaseProvider, storedCardsUseCaseProvider, authStateProvider, urlFactoryProvider, userStorageProvider,authManagerProvider, featureFlagProvider);
  }
}
