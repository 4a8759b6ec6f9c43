/*
 * doOnError hook registered by RequestCache.putFuture. Whatever error arrives, it drops the entry
 * stored under its tag from the cache's futures map.
 */
package ru.rambler.popcorn.sdk.domain.cache;

final class RemoveFutureErrorAction implements rx.functions.Action1 {
  private final RequestCache cache;

  private final String key;

  private RemoveFutureErrorAction(RequestCache cache, String key) {
    this.cache = cache;
    this.key = key;
  }

  @Override
  public void call(Object e) {
    rx.Observable<?> future = cache.futures.remove(key);
  }

  public static rx.functions.Action1 create(RequestCache cache, String key) {
    return new RemoveFutureErrorAction(cache, key);
  }
}
