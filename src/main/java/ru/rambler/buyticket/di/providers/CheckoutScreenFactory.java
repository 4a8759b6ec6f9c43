package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;

/**
 * Factory for CheckoutImageUrlBuilder, built from the Context supplied by the injected provider.
 */
public final class CheckoutScreenFactory implements b.a.b_2 {
  private final NetworkModule module;

  private final javax.a.a_2<Context> contextProvider;

  public CheckoutScreenFactory(NetworkModule module, javax.a.a_2<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public CheckoutImageUrlBuilder provide() {  
    // The context is resolved on every call, and a null builder from the module is rejected with
    // the message.
    return b.a.d_2.a(
        module.createCheckoutScreen(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<CheckoutImageUrlBuilder> create(NetworkModule module,
      javax.a.a_2<Context> contextProvider) {  
    return new CheckoutScreenFactory(module, contextProvider);
  }
}
