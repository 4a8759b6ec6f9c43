/*
 * Stateless Dagger factory shared as one instance; each get() still returns a new RatingBinder.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import dagger.internal.Factory;

public final class RatingBinderFactory implements Factory<RatingBinder> {
  private static final RatingBinderFactory INSTANCE = new RatingBinderFactory();

  @Override
  public RatingBinder get() {
    return new RatingBinder();
  }

  public static Factory<RatingBinder> create() {
    return INSTANCE;
  }
}
