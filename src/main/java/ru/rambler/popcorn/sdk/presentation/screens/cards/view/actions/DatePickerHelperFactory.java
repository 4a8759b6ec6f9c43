package ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions;

import b.a.b_2;
import ru.rambler.popcorn.sdk.ResultHolder;

/**
 * Each get() builds a new DatePickerHelper around the ResultHolder the provider supplies.
 */
public final class DatePickerHelperFactory implements b_2<DatePickerHelper> {
  private final javax.a.a_2<ResultHolder> presenterProvider;

  @Override
  public DatePickerHelper a() {
    return get();
  }

  public DatePickerHelperFactory(javax.a.a_2<ResultHolder> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public DatePickerHelper get() {
    return new DatePickerHelper(presenterProvider.a());
  }

  public static b_2<DatePickerHelper> create(javax.a.a_2<ResultHolder> presenterProvider) {
    return new DatePickerHelperFactory(presenterProvider);
  }
}
