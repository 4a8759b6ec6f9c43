/*
 * doOnCompleted hook registered by RequestCache.putFuture. When a subscriber sees completion, it
 * drops the entry stored under its tag from the cache's futures map.
 */
package ru.rambler.popcorn.sdk.domain.cache;

final class RemoveFutureAction implements rx.functions.Action0 {
  private final RequestCache cache;

  private final String key;

  private RemoveFutureAction(RequestCache cache, String key) {
    this.cache = cache;
    this.key = key;
  }

  @Override
  public void call() {
    rx.Observable<?> future = cache.futures.remove(key);
  }

  public static rx.functions.Action0 create(RequestCache cache, String key) {
    return new RemoveFutureAction(cache, key);
  }
}
