/*
 * Flat-map step for SelectedTabStore.saveSelectedTab that compares the stored key captured at its
 * start with each key emitted by keyStore.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;

final class TabKeyFunc implements rx.functions.Func1 {
  private final SelectedTabStore store;

  private final String key;

  private TabKeyFunc(SelectedTabStore store, String key) {
    this.store = store;
    this.key = key;
  }

  // Loads the tab again only when the loaded key differs from the stored one.
  @Override
  public Object call(Object o) {
    String cachedKey = (String) o;
    rx.Observable<ColorConfig> tab;
    if (store.isDifferent(key, cachedKey)) {
      // The new key is stored before the tab arrives; saveSelectedTab's error path restores the
      // old one.
      store.writeKey(cachedKey);
      tab = store.loadCachedTab();
    } else {
      tab = rx.Observable.empty();
    }
    return tab;
  }

  public static rx.functions.Func1 create(SelectedTabStore store, String key) {
    return new TabKeyFunc(store, key);
  }
}
