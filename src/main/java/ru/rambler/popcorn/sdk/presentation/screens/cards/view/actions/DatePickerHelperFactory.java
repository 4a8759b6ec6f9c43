/*
 * Supplies DatePickerHelper instances, each new one built around the ResultHolder the provider
 * returns on that call.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions;

import dagger.internal.Factory;
import ru.rambler.popcorn.sdk.ResultHolder;

public final class DatePickerHelperFactory implements Factory<DatePickerHelper> {
  private final javax.inject.Provider<ResultHolder> presenterProvider;


  public DatePickerHelperFactory(javax.inject.Provider<ResultHolder> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public DatePickerHelper get() {
    return new DatePickerHelper(presenterProvider.get());
  }

  public static Factory<DatePickerHelper> create(javax.inject.Provider<ResultHolder> presenterProvider) {
    return new DatePickerHelperFactory(presenterProvider);
  }
}
