/*
 * Dagger factory that creates a new TrailerController on each get(); each controller keeps its own
 * bound trailer, so instances are not shared between screens.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrailerControllerFactory implements Factory<TrailerController> {
  private final Provider<Context> contextProvider;

  public TrailerControllerFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrailerController get() {
    return new TrailerController(contextProvider.get());
  }

  public static Factory<TrailerController> create(Provider<Context> contextProvider) {
    return new TrailerControllerFactory(contextProvider);
  }
}
