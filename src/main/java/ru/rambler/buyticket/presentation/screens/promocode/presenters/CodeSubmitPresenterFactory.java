/*
 * Dagger Factory for CodeSubmitPresenter. Each get() builds a new presenter from the current
 * OrderInteractor and DeviceIdStore provider values, then runs the members injector on it. create
 * is the static way to build the factory.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.kassa.identity.DeviceIdStore;

public final class CodeSubmitPresenterFactory implements Factory<CodeSubmitPresenter> {
  private final MembersInjector<CodeSubmitPresenter> membersInjector;
  private final Provider<OrderInteractor> apiProvider;
  private final Provider<DeviceIdStore> sessionProvider;

  public CodeSubmitPresenterFactory(
      MembersInjector<CodeSubmitPresenter> membersInjector,
      Provider<OrderInteractor> apiProvider,
      Provider<DeviceIdStore> sessionProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // passes here and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CodeSubmitPresenter get() {
    // The providers are queried on every call, so whether the interactor and session are shared
    // depends on the providers, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new CodeSubmitPresenter(apiProvider.get(), sessionProvider.get()));
  }

  public static Factory<CodeSubmitPresenter> create(
      MembersInjector<CodeSubmitPresenter> membersInjector,
      Provider<OrderInteractor> apiProvider,
      Provider<DeviceIdStore> sessionProvider) {
    return new CodeSubmitPresenterFactory(membersInjector, apiProvider, sessionProvider);
  }
}
