/*
 * Dagger factory for ProfilePresenter: it keeps one javax.inject Provider for each constructor
 * dependency plus a MembersInjector. Each get call asks every provider for an instance, constructs
 * a new presenter with them, then runs member injection on it. The static create method and the
 * public constructor build the same factory, and the constructor only stores its arguments after
 * assert checks. Nothing is cached, so two get calls give two separate presenters, each built from
 * whatever instances the providers return at that moment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import ru.rambler.kassa.sdk.api.services.impl.AccountService;

public final class ProfilePresenterFactory implements dagger.internal.Factory<ProfilePresenter> {
  /**
   * Applied to each new presenter after construction, through MembersInjectors.injectMembers.
   */
  private final dagger.MembersInjector<ProfilePresenter> membersInjector;

  /**
   * Each provider below feeds the ProfilePresenter constructor parameter of the same type.
   */
  private final javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userInfoUseCaseProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> balanceUseCaseProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> friendPurchasesUseCaseProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeCardUseCaseProvider;

  private final javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> storedCardsUseCaseProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.ui3.SessionManager> authStateProvider;

  private final javax.inject.Provider<ru.rambler.kassa.sdk.storage.PreferencesStore> urlFactoryProvider;

  private final javax.inject.Provider<AccountService> userStorageProvider;

  private final javax.inject.Provider<ru.rambler.kinoteatr_auth.AuthSessionStore> authManagerProvider;

    private final javax.inject.Provider<ru.rambler.kassa.sdk.config.AppConfig> featureFlagProvider;

  /**
   * Delegates to createPresenter, so every call yields a new instance.
   */
  @Override
  public ProfilePresenter get() {
    return createPresenter();
  }

  public ProfilePresenterFactory(
      dagger.MembersInjector<ProfilePresenter> membersInjector, 
      javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userInfoUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> balanceUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> friendPurchasesUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeCardUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> storedCardsUseCaseProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.ui3.SessionManager> authStateProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.storage.PreferencesStore> urlFactoryProvider, 
      javax.inject.Provider<AccountService> userStorageProvider,
      javax.inject.Provider<ru.rambler.kinoteatr_auth.AuthSessionStore> authManagerProvider,
      javax.inject.Provider<ru.rambler.kassa.sdk.config.AppConfig> featureFlagProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled.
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

  /**
   * Arguments follow the order of the ProfilePresenter constructor; each provider's get runs once
   * per call, left to right, before member injection.
   */
  public ProfilePresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ProfilePresenter(networkStateProvider.get(), userInfoUseCaseProvider.get(), balanceUseCaseProvider.get(), friendPurchasesUseCaseProvider.get(), cityRepositoryProvider.get(), removeCardUseCaseProvider.get(), storedCardsUseCaseProvider.get(), authStateProvider.get(), urlFactoryProvider.get(), userStorageProvider.get(), authManagerProvider.get(), featureFlagProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor with the same arguments, typed as the
   * Dagger Factory interface.
   */
  public static dagger.internal.Factory<ProfilePresenter> create(
      dagger.MembersInjector<ProfilePresenter> membersInjector, 
      javax.inject.Provider<ru.rambler.buyticket.api.networkstate.NetworkStateManager> networkStateProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.UserProfileRequest> userInfoUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.BonusBalanceRequest> balanceUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.BonusTargetActionRequest> friendPurchasesUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.data.location.repository.CityRepository> cityRepositoryProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.interactor.RemoveStoredCardsUseCase> removeCardUseCaseProvider, 
      javax.inject.Provider<ru.rambler.popcorn.sdk.domain.account.PaymentCardsRequest> storedCardsUseCaseProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.ui3.SessionManager> authStateProvider, 
      javax.inject.Provider<ru.rambler.kassa.sdk.storage.PreferencesStore> urlFactoryProvider, 
      javax.inject.Provider<AccountService> userStorageProvider,
      javax.inject.Provider<ru.rambler.kinoteatr_auth.AuthSessionStore> authManagerProvider,
      javax.inject.Provider<ru.rambler.kassa.sdk.config.AppConfig> featureFlagProvider) {
    return new ProfilePresenterFactory(membersInjector, networkStateProvider, userInfoUseCaseProvider, balanceUseCaseProvider, friendPurchasesUseCaseProvider, cityRepositoryProvider, removeCardUseCaseProvider, storedCardsUseCaseProvider, authStateProvider, urlFactoryProvider, userStorageProvider,authManagerProvider, featureFlagProvider);
  }
}
