package ru.rambler.buyticket.di.providers;

import android.content.Context;

import f.h_2;

/**
 * Factory for the wallet client built by ActivityModule, using the Context from the injected
 * provider.
 */
public final class WalletClientFactory implements b.a.b_2 {
  private final ActivityModule module;

  private final javax.a.a_2<Context> contextProvider;

  public WalletClientFactory(ActivityModule module, javax.a.a_2<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public h_2<com.google.android.gms.wallet.d_2> provide() {  
    // A new client is created on each call unless the provider is wrapped in a caching provider
    // elsewhere.
    return b.a.d_2.a(
        module.createWalletClient(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<h_2<com.google.android.gms.wallet.d_2>> create(ActivityModule module,
      javax.a.a_2<Context> contextProvider) {  
    return new WalletClientFactory(module, contextProvider);
  }
}
