/*
 * Dagger factory that builds a new ComboBannerSource on every get call, using the context
 * currently supplied by the provider.
 */
package ru.rambler.buyticket.data.scheduler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComboBannerSourceFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ComboBannerSourceFactory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public ComboBannerSource get() {
    return new ComboBannerSource(contextProvider.get());
  }

  public static Factory<ComboBannerSource> create(Provider<Context> contextProvider) {
    return new ComboBannerSourceFactory(contextProvider);
  }
}
