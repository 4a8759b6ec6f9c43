/*
 * Holds observables by string tag so a caller can find one already registered under the same tag.
 */
package ru.rambler.popcorn.sdk.domain.cache;

import java.util.HashMap;
import java.util.Map;

public class RequestCache {
  Map<String, rx.Observable<?>> futures = new HashMap<>();

  public <Result> rx.Observable<Result> getFuture(String tag) {
    // Unchecked cast; read with the same Result type used at put.
    return tag == null ? null : (rx.Observable<Result>) futures.get(tag);
  }

  // The entry is dropped again once the observable completes or fails.
  public <Result> rx.Observable<Result> putFuture(String tag, rx.Observable<Result> future) {
    // A null tag stores nothing, and a repeated tag replaces the older entry.
    if (tag != null) {
      future = future.doOnCompleted(RemoveFutureAction.create(this, tag))
          .doOnError(RemoveFutureErrorAction.create(this, tag));
      futures.put(tag, future);
    }
    return future;
  }
}
