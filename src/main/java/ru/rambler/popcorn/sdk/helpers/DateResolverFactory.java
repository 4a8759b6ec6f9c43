/*
 * Supplies DateResolver to Dagger. create always returns one shared factory instance, while each
 * get builds a new DateResolver.
 */
package ru.rambler.popcorn.sdk.helpers;

public final class DateResolverFactory implements dagger.internal.Factory<DateResolver> {
  @Override
  public DateResolver get() {
    return createDateResolver();
  }

  public DateResolver createDateResolver() {
    return new DateResolver();
  }

  public static dagger.internal.Factory<DateResolver> create() {
    return instance;
  }

  private static final DateResolverFactory instance = new DateResolverFactory();
}
