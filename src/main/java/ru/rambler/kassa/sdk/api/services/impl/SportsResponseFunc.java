/*
 * Singleton Rx predicate that reports whether an emitted item, cast to Contact, is non-null.
 */
package ru.rambler.kassa.sdk.api.services.impl;

import ru.rambler.kassa.sdk.domain.vo.Contact;
import rx.functions.Func1;

final class SportsResponseFunc implements Func1  {
  private static final SportsResponseFunc INSTANCE = new SportsResponseFunc();

  private SportsResponseFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    // The cast itself never fails on null, so a null item simply gives false.
    return ((Contact) o) != null;
  }
}
