/*
 * Dagger factory that builds a new ShareHelper on each get(), passing in the context supplied by
 * its provider at call time.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShareHelperFactory implements Factory<ShareHelper> {
  private final Provider<Context> contextProvider;

  public ShareHelperFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareHelper get() {
    return new ShareHelper(contextProvider.get());
  }

  public static Factory<ShareHelper> create(Provider<Context> contextProvider) {
    return new ShareHelperFactory(contextProvider);
  }
}
