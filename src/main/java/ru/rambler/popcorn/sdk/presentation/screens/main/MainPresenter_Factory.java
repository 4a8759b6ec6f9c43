/*
 * Builds a MainPresenter on demand for the Dagger graph. It holds one provider per constructor
 * argument plus a members injector. Each get() takes a value from every provider, passes them to
 * the constructor, then runs the injector over the new presenter before returning it. Nothing is
 * cached here, so each get() yields a separate presenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.rambler.kassa.sdk.config.AppConfig;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.domain.interactor.PromoCodeUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.SelectedTabStore;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SelectedTabStore> selectedTabStoreProvider;

  private final Provider<ResultHolder> resultHolderProvider;

  private final Provider<OrderNavigator> orderNavigatorProvider;

  private final Provider<PromoCodeUseCase> promoCodeUseCaseProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SelectedTabStore> selectedTabStoreProvider,
      Provider<ResultHolder> resultHolderProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<PromoCodeUseCase> promoCodeUseCaseProvider) {
    // These assert checks act only when Java assertions are enabled. With them off, a null
    // provider is stored as given and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesStoreProvider != null;
    this.preferencesStoreProvider = preferencesStoreProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert selectedTabStoreProvider != null;
    this.selectedTabStoreProvider = selectedTabStoreProvider;
    assert resultHolderProvider != null;
    this.resultHolderProvider = resultHolderProvider;
    assert orderNavigatorProvider != null;
    this.orderNavigatorProvider = orderNavigatorProvider;
    assert promoCodeUseCaseProvider != null;
    this.promoCodeUseCaseProvider = promoCodeUseCaseProvider;
  }

  @Override
  public MainPresenter get() {
    // The arguments follow the constructor's order: preferences store, app config, selected tab
    // store, result holder, order navigator, promo code use case. Each has a distinct type, so a
    // wrong order would not compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(
            preferencesStoreProvider.get(),
            appConfigProvider.get(),
            selectedTabStoreProvider.get(),
            resultHolderProvider.get(),
            orderNavigatorProvider.get(),
            promoCodeUseCaseProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, in the same order.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SelectedTabStore> selectedTabStoreProvider,
      Provider<ResultHolder> resultHolderProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<PromoCodeUseCase> promoCodeUseCaseProvider) {
    return new MainPresenter_Factory(
        membersInjector,
        preferencesStoreProvider,
        appConfigProvider,
        selectedTabStoreProvider,
        resultHolderProvider,
        orderNavigatorProvider,
        promoCodeUseCaseProvider);
  }
}
