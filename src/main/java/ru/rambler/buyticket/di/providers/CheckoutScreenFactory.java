/*
 * Dagger factory that supplies a CheckoutImageUrlBuilder. It passes the Context from
 * contextProvider to NetworkModule.createCheckoutScreen on each request and rejects a null result.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;

public final class CheckoutScreenFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Both arguments are checked only by asserts, which are skipped unless assertions are enabled.
   */
  public CheckoutScreenFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * createCheckoutScreen uses new, so every call yields a separate builder bound to whatever
   * Context the provider returns at that moment.
   */
  public CheckoutImageUrlBuilder provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createCheckoutScreen(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CheckoutImageUrlBuilder> create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {  
    return new CheckoutScreenFactory(module, contextProvider);
  }
}
