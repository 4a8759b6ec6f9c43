/*
 * Turns KassaModule.provideOrderNavigator into a dagger Factory. get() fetches an
 * ApplicationComponent from kassaContextProvider, passes it to the module and returns the
 * OrderNavigator after rejecting null.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.order.OrderNavigator;

/**
 * Factory for OrderNavigator, built by KassaModule.provideOrderNavigator from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaOrderFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public KassaOrderFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Checked only under -ea; without it a null module fails on the first get().
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public OrderNavigator get() {  
    // The provider lookup happens on every call; if provideOrderNavigator returns null, this
    // throws NullPointerException with the message.
    return dagger.internal.Preconditions.checkNotNull(module.provideOrderNavigator(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OrderNavigator> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new KassaOrderFactory(module, kassaContextProvider);
  }
}
