/*
 * Stateless Dagger factory shared as a single instance; each get call builds a new RequestCache
 * with its own empty map.
 */
package ru.rambler.popcorn.sdk.domain.cache;

public final class RequestCacheFactory implements dagger.internal.Factory {
  private static final RequestCacheFactory INSTANCE = new RequestCacheFactory();

  public RequestCache get() {
    return new RequestCache();
  }

  public static dagger.internal.Factory<RequestCache> getInstance() {
    return INSTANCE;
  }
}
