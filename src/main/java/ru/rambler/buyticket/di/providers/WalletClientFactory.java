/*
 * Dagger factory that resolves a Context and passes it to ActivityModule.createWalletClient, which
 * returns a Single for the payments client.
 */
package ru.rambler.buyticket.di.providers;

import android.content.Context;

import rx.Single;

public final class WalletClientFactory implements dagger.internal.Factory {
  private final ActivityModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * The asserts run only when assertions are enabled.
   */
  public WalletClientFactory(ActivityModule module, javax.inject.Provider<Context> contextProvider) {  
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
   * The null check applies to the Single itself, not to the client it emits later. A new Single
   * and new Wallet options are created on each call.
   */
  public Single<com.google.android.gms.wallet.PaymentsClient> provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createWalletClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Single<com.google.android.gms.wallet.PaymentsClient>> create(ActivityModule module,
      javax.inject.Provider<Context> contextProvider) {  
    return new WalletClientFactory(module, contextProvider);
  }
}
